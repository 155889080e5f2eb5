package games.parcel;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.internal.GamesDowngradeableSafeParcel;

import games.safeparcel.ParcelReader;

/**
 * A creator for GameEntity objects.
 *
 */
public final class GameEntityCreator extends GameEntityCreatorBase {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// Holding and releasing the shared lock makes this read wait until any thread inside a
		// block on the same lock has left it; no state is kept while it is held.
		final Object lock = GamesDowngradeableSafeParcel.LOCK;
		// Briefly takes the shared parcel lock before reading.
		synchronized (lock) {
		}
		// The same object as above is locked a second time, so this block waits on the same thing.
		synchronized (lock) {
		}
		// Reads the object header and gives the position where its fields end; every field read
		// below has to stay before that point.
		final int end = ParcelReader.readHeader(parcel);
		String name = null;
		String externalId = null;
		String developerName = null;
		String displayName = null;
		String primaryCategory = null;
		String secondaryCategory = null;
		Uri iconUri = null;
		Uri hiResUri = null;
		Uri featuredUri = null;
		boolean flag10 = false;
		boolean flag11 = false;
		String description = null;
		int number13 = 0;
		int number14 = 0;
		int number15 = 0;
		boolean flag16 = false;
		boolean flag17 = false;
		String linkedUrl = null;
		String text19 = null;
		String text20 = null;
		boolean flag21 = false;
		boolean flag22 = false;
		boolean flag23 = false;
		String text24 = null;
		boolean flag25 = false;
		// Fields may come in any order, and a repeated field id keeps the last value read; ids
		// that are never sent keep the defaults set above.
		while (parcel.dataPosition() < end) {
			final int c = parcel.readInt();
			// The low 16 bits of the header hold the field id, so casting to char drops the size
			// bits before matching.
			switch ((char) c) {
			case 1: {
				name = ParcelReader.readString(parcel, c);
				break;
			}
			case 2: {
				externalId = ParcelReader.readString(parcel, c);
				break;
			}
			case 3: {
				developerName = ParcelReader.readString(parcel, c);
				break;
			}
			case 4: {
				displayName = ParcelReader.readString(parcel, c);
				break;
			}
			case 5: {
				primaryCategory = ParcelReader.readString(parcel, c);
				break;
			}
			case 6: {
				secondaryCategory = ParcelReader.readString(parcel, c);
				break;
			}
			case 7: {
				iconUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 8: {
				hiResUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 9: {
				featuredUri = ParcelReader.readParcelable(parcel, c, Uri.CREATOR);
				break;
			}
			case 10: {
				flag10 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 11: {
				flag11 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 12: {
				description = ParcelReader.readString(parcel, c);
				break;
			}
			case 13: {
				number13 = ParcelReader.readInt(parcel, c);
				break;
			}
			case 14: {
				number14 = ParcelReader.readInt(parcel, c);
				break;
			}
			case 15: {
				number15 = ParcelReader.readInt(parcel, c);
				break;
			}
			case 16: {
				flag16 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 17: {
				flag17 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 18: {
				linkedUrl = ParcelReader.readString(parcel, c);
				break;
			}
			case 19: {
				text19 = ParcelReader.readString(parcel, c);
				break;
			}
			case 20: {
				text20 = ParcelReader.readString(parcel, c);
				break;
			}
			case 21: {
				flag21 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 22: {
				flag22 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 23: {
				flag23 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			case 24: {
				text24 = ParcelReader.readString(parcel, c);
				break;
			}
			case 25: {
				flag25 = ParcelReader.readBoolean(parcel, c);
				break;
			}
			// Unknown ids are skipped by their stated size, which lets parcels with newer fields
			// still be read.
			default: {
				ParcelReader.skipField(parcel, c);
				break;
			}
			}
		}
		// Fails if the reads ran past the end given by the header, so a malformed parcel is not
		// quietly accepted.
		ParcelReader.checkEnd(parcel, end);
		return new GameEntity(name, externalId, developerName, displayName, primaryCategory, secondaryCategory, iconUri, hiResUri, featuredUri, flag10, flag11, description, number13, number14, number15, flag16, flag17, linkedUrl, text19, text20, flag21, flag22, flag23, text24, flag25);
	}
}
