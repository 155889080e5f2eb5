package games.parcel;

import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;

/**
 * Shared base for the entity creator, providing typed arrays for Parcelable.
 */
public abstract class GameEntityCreatorBase implements Parcelable.Creator {
	@Override
	public final Object[] newArray(final int n) {
		// The array is GameEntity[], not Object[], so callers can cast it.
		return new GameEntity[n];
	}
}
