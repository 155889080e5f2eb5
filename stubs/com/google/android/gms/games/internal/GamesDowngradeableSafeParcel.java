// Stand-in for the Play services GamesDowngradeableSafeParcel: only its shared LOCK.
package com.google.android.gms.games.internal;

public abstract class GamesDowngradeableSafeParcel {
	public static final Object LOCK = new Object();
}
