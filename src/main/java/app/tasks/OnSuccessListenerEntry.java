/*
 * Queue entry that forwards only successful tasks to an OnSuccessListener through its executor.
 * Cancelling clears the listener, as in the completion entry.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class OnSuccessListenerEntry<TResult> implements ListenerEntry<TResult> {

    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnSuccessListener<? super TResult> listener;

    public OnSuccessListenerEntry(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void dispatch(Task<TResult> task) {
        // A failed task is dropped here and nothing is posted for it.
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        // The result is read only when the notifier runs, after it checks the listener again under
        // the lock.
        executor.execute(new OnSuccessNotifier(this, task));
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

}
