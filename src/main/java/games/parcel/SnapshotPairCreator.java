package games.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import games.safeparcel.ParcelReader;

public final class SnapshotPairCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Header end offset; nested snapshots are read in place inside this range.
		final int end = ParcelReader.readHeader(parcel);
		long unlockedBytes = 0L;
        long playerExperiencePointsScale = 0L;
        ProgressSnapshot baseSnapShot = null;
        ProgressSnapshot recentSnapShot = null;
        while (parcel.dataPosition() < end) {
            final int c = parcel.readInt();
            // Only the low 16 bits are the field id; the cast drops the size bits.
            switch ((char)c) {
                case 1: {
                	unlockedBytes = ParcelReader.readLong(parcel, c);
                    continue;
                }
                case 2: {
                	playerExperiencePointsScale = ParcelReader.readLong(parcel, c);
                    continue;
                }
                case 3: {
                	// A nested ProgressSnapshot that was not sent stays null, so users of the pair
                	// must allow for null snapshots.
                	baseSnapShot = ParcelReader.readParcelable(parcel, c, ProgressSnapshot.CREATOR);
                    continue;
                }
                case 4: {
                	recentSnapShot = ParcelReader.readParcelable(parcel, c, ProgressSnapshot.CREATOR);
                    continue;
                }
                // Skips unknown ids by their size to stay compatible with newer writers.
                default: {
                    ParcelReader.skipField(parcel, c);
                    continue;
                }
            }
        }
        // Fails if the nested reads went past the end.
        ParcelReader.checkEnd(parcel, end);
		return new SnapshotPair(unlockedBytes, playerExperiencePointsScale, baseSnapShot, recentSnapShot);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new SnapshotPair[n];
	}

}
