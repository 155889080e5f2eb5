package games.parcel;

import android.os.Parcelable;

/** A number with two long values, read from a parcel by ProgressSnapshotCreator. */
public final class ProgressSnapshot {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<ProgressSnapshot> CREATOR = new ProgressSnapshotCreator();

	public final int number;
	public final long firstValue;
	public final long secondValue;

	public ProgressSnapshot(final int number, final long firstValue, final long secondValue) {
		this.number = number;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}
}
