package games.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import games.safeparcel.ParcelReader;

/** Details nested in a player entity (field 35). No fields are known: reading one skips its whole object. */
public final class PlayerDetails {
	public static final Parcelable.Creator<PlayerDetails> CREATOR = new Parcelable.Creator<PlayerDetails>() {
		@Override
		public PlayerDetails createFromParcel(final Parcel parcel) {
			// Jumps to the object's end so the enclosing reader continues at its next field.
			parcel.setDataPosition(ParcelReader.readHeader(parcel));
			return new PlayerDetails();
		}

		@Override
		public PlayerDetails[] newArray(final int n) {
			return new PlayerDetails[n];
		}
	};
}
