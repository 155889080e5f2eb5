/*
 * Queue entry that forwards a finished task, successful or failed, to an OnCompleteListener
 * through the given executor. Cancel clears the listener, so later dispatches and notifiers that
 * were already posted do nothing.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteListenerEntry<TResult> implements ListenerEntry<TResult> {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnCompleteListener<TResult> listener;

    public OnCompleteListenerEntry(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        // The notifier checks the listener again when it runs, because cancel may happen after
        // posting.
        executor.execute(new OnCompleteNotifier(this, task));
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

}
