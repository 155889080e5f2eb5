package games.parcel;

import android.os.Parcelable;

/** Two long values and two progress snapshots (either may be null), read by SnapshotPairCreator. */
public final class SnapshotPair {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<SnapshotPair> CREATOR = new SnapshotPairCreator();

	public final long unlockedBytes;
	public final long playerExperiencePointsScale;
	/**
	 * May be null, like recentSnapshot, so check both before reading their values.
	 */
	public final ProgressSnapshot baseSnapshot;
	public final ProgressSnapshot recentSnapshot;

	public SnapshotPair(final long unlockedBytes, final long playerExperiencePointsScale,
			final ProgressSnapshot baseSnapshot, final ProgressSnapshot recentSnapshot) {
		this.unlockedBytes = unlockedBytes;
		this.playerExperiencePointsScale = playerExperiencePointsScale;
		this.baseSnapshot = baseSnapshot;
		this.recentSnapshot = recentSnapshot;
	}
}
