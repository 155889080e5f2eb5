package games.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import games.safeparcel.ParcelReader;

/**
 * A creator for ProgressSnapshot objects.
 *
 */
public final class ProgressSnapshotCreator implements Parcelable.Creator{

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		// Fields are read up to this end offset, in any order.
		final int end = ParcelReader.readHeader(parcel);
		long firstValue = 0L;
        long secondValue = 0L;
        int number = 0;
        while (parcel.dataPosition() < end) {
            final int c = parcel.readInt();
            // Only the low 16 bits are the field id; the cast drops the size bits.
            switch ((char)c) {
                case 1: {
                    number = ParcelReader.readInt(parcel, c);
                    // Continue here, like break, goes on to the next field.
                    continue;
                }
                case 2: {
                    firstValue = ParcelReader.readLong(parcel, c);
                    continue;
                }
                case 3: {
                    secondValue = ParcelReader.readLong(parcel, c);
                    continue;
                }
                // Unknown ids are skipped so that added fields do not break reading.
                default: {
                    ParcelReader.skipField(parcel, c);
                    continue;
                }
            }
        }
        ParcelReader.checkEnd(parcel, end);
		// The constructor takes field 1 first, then fields 2 and 3; absent fields stay 0.
		return new ProgressSnapshot(number, firstValue, secondValue);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new ProgressSnapshot[n];
	}

}
