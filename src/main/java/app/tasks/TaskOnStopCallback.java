/*
 * Lifecycle callback that registers itself on a fragment under a fixed tag. When the host stops,
 * it cancels each tracked listener entry that is still reachable and then forgets them all.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class handles events that can affect Task status.
 */
public final class TaskOnStopCallback extends LifecycleCallback {

    /**
     * Weak references let entries be collected before a stop; entries that were already collected
     * come back null and are skipped.
     */
    public final List<WeakReference<ListenerEntry<?>>> pendingTasks = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (pendingTasks) {
            for (WeakReference<ListenerEntry<?>> entry : pendingTasks) {
                final ListenerEntry<?> listenerEntry = entry.get();
                if (listenerEntry != null) {
                    listenerEntry.cancel();
                }
            }
            // After clearing, a later stop cancels only entries added since this one.
            pendingTasks.clear();
        }
    }

}
