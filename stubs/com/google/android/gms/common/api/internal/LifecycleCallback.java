// Stand-in for the Play services LifecycleCallback: told of its activity's stop.
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {

    protected final LifecycleFragment mLifecycleFragment;

    protected LifecycleCallback(LifecycleFragment fragment) {
        mLifecycleFragment = fragment;
    }

    /** Called when the activity stops. */
    public void onStop() {
    }

}
