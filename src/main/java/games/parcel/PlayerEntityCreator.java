package games.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;

import games.parcel.internal.account.Account;
import games.safeparcel.ParcelReader;

/**
 * A creator for PlayerEntity objects.
 *
 */
public final class PlayerEntityCreator extends PlayerEntityCreatorBase {

	/**
	 * Reads a PlayerEntity field by field; the ids have gaps, and any id not listed is skipped.
	 */
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// Waits on the same shared lock as the other entity creators before reading anything.
		final Object lock = GamesDowngradeableSafeParcel.LOCK;
		// Briefly takes the shared parcel lock before reading.
		synchronized (lock) {
		}
		synchronized (lock) {
		}
		// The end position from the header limits the loop below; fields past it are left for the
		// caller.
		final int end = ParcelReader.readHeader(parcel);
		String text1 = null;
		String text2 = null;
		Uri iconUri = null;
		Uri bannerUri = null;
		String status = null;
		Uri hiResUri = null;
		Account account = null;
		PlayerMetadata metadata = null;
		PlayerDetails details = null;
		long number5 = 0L;
		String text8 = null;
		String text9 = null;
		String text25 = null;
		SnapshotPair snapshotPair = null;
		boolean flag18 = false;
		boolean flag19 = false;
		String text20 = null;
		String text21 = null;
		String text23 = null;
		Uri featuredUri = null;
		boolean flag36 = false;
		long number7 = 0L;
		int number6 = 0;
		// Starts at -1 rather than 0, so when field 29 is absent the entity gets -1.
		long number29 = -1L;
		while (parcel.dataPosition() < end) {
			final int c = parcel.readInt();
			// Only the low 16 bits hold the field id; the cast drops the size part.
			switch ((char) c) {
			case 1: {
				text1 = ParcelReader.readString(parcel, c);
				break;
			}
			case 2: {
				text2 = ParcelReader.readString(parcel, c);
				break;
			}
			case 3: {
				iconUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 4: {
				bannerUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 5: {
				number5 = ParcelReader.readLong(parcel, c);
				break;
			}
			case 6: {
				number6 = ParcelReader.readInt(parcel, c);
				break;
			}
			case 7: {
				number7 = ParcelReader.readLong(parcel, c);
				break;
			}
			case 8: {
				text8 = ParcelReader.readString(parcel, c);
				break;
			}
			case 9: {
				text9 = ParcelReader.readString(parcel, c);
				break;
			}
			case 14: {
				status = ParcelReader.readString(parcel, c);
				break;
			}
			case 15: {
				account = ParcelReader.readParcelable(parcel, c, Account.CREATOR);
				break;
			}
			case 16: {
				snapshotPair = ParcelReader.readParcelable(parcel, c, SnapshotPair.CREATOR);
				break;
			}
			case 18: {
				flag18 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 19: {
				flag19 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 20: {
				text20 = ParcelReader.readString(parcel, c);
				break;
			}
			case 21: {
				text21 = ParcelReader.readString(parcel, c);
				break;
			}
			case 22: {
				hiResUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 23: {
				text23 = ParcelReader.readString(parcel, c);
				break;
			}
			case 24: {
				featuredUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 25: {
				text25 = ParcelReader.readString(parcel, c);
				break;
			}
			case 29: {
				number29 = ParcelReader.readLong(parcel, c);
				break;
			}
			case 33: {
				metadata = ParcelReader.readParcelable(parcel, c, PlayerMetadata.CREATOR);
				break;
			}
			case 35: {
				details = ParcelReader.readParcelable(parcel, c, PlayerDetails.CREATOR);
				break;
			}
			case 36: {
				flag36 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			// Unknown or removed ids are skipped by size, so parcels from other writers still
			// load.
			default: {
				ParcelReader.skipField(parcel, c);
				break;
			}
			}
		}
		// Fails when the reads overshot the end from the header.
		ParcelReader.checkEnd(parcel, end);
		// The constructor argument order differs from the field id order, so check positions when
		// adding a field.
		return new PlayerEntity(text1, text2, iconUri, bannerUri, number5, number6, number7, text8, text9, status, account, snapshotPair, flag18, flag19, text20, text21, hiResUri, text23, featuredUri, text25, number29, metadata, details, flag36);
	}
}
