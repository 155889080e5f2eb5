package games.parcel;

import android.os.Parcelable;

import com.google.android.gms.games.PlayerEntity;

/**
 * Base class that gives typed PlayerEntity arrays to Parcelable.
 */
public abstract class PlayerEntityCreatorBase implements Parcelable.Creator {
	@Override
	public final Object[] newArray(final int n) {
		return new PlayerEntity[n];
	}
}
