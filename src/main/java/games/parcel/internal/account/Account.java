package games.parcel.internal.account;

import android.os.Parcel;
import android.os.Parcelable;

import games.safeparcel.ParcelReader;

/** The account nested in a player entity (field 15). No fields are known: reading one skips its whole object. */
public final class Account {
	public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
		@Override
		public Account createFromParcel(final Parcel parcel) {
			// Jumps to the object's end so the enclosing reader continues at its next field.
			parcel.setDataPosition(ParcelReader.readHeader(parcel));
			return new Account();
		}

		@Override
		public Account[] newArray(final int n) {
			return new Account[n];
		}
	};
}
