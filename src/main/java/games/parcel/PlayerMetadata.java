package games.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import games.safeparcel.ParcelReader;

/** Metadata nested in a player entity (field 33). No fields are known: reading one skips its whole object. */
public final class PlayerMetadata {
	public static final Parcelable.Creator<PlayerMetadata> CREATOR = new Parcelable.Creator<PlayerMetadata>() {
		@Override
		public PlayerMetadata createFromParcel(final Parcel parcel) {
			// Jumps to the object's end so the enclosing reader continues at its next field,
			// unread.
			parcel.setDataPosition(ParcelReader.readHeader(parcel));
			return new PlayerMetadata();
		}

		@Override
		public PlayerMetadata[] newArray(final int n) {
			return new PlayerMetadata[n];
		}
	};
}
