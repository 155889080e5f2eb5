// Stand-in for the Play services LifecycleFragment: one per activity, passes its stop to the callbacks.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment implements Application.ActivityLifecycleCallbacks {

    private static final Map<Activity, LifecycleFragment> FRAGMENTS = new WeakHashMap<>();

    private final Activity activity;
    private final Map<String, LifecycleCallback> callbacks = new LinkedHashMap<>();

    private LifecycleFragment(Activity activity) {
        this.activity = activity;
    }

    /** The fragment of the activity, created on first use. */
    public static LifecycleFragment forActivity(Activity activity) {
        synchronized (FRAGMENTS) {
            LifecycleFragment fragment = FRAGMENTS.get(activity);
            if (fragment == null) {
                fragment = new LifecycleFragment(activity);
                FRAGMENTS.put(activity, fragment);
                activity.getApplication().registerActivityLifecycleCallbacks(fragment);
            }
            return fragment;
        }
    }

    public synchronized void addCallback(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type) {
        return type.cast(callbacks.get(tag));
    }

    @Override
    public synchronized void onActivityStopped(Activity stopped) {
        if (stopped != activity) {
            return;
        }
        for (LifecycleCallback callback : new ArrayList<>(callbacks.values())) {
            callback.onStop();
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        // Destroy drops the fragment without calling any callback's onDestroy, which the Play
        // services fragment does.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        synchronized (FRAGMENTS) {
            FRAGMENTS.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

}
