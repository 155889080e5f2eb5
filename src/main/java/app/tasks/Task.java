package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/** The result of an asynchronous operation, completed by its TaskCompletionSource. */
public class Task<TResult> {

    public final Object lock = new Object();
    @GuardedBy("lock")
    public boolean complete;
    @Nullable
    @GuardedBy("lock")
    public TResult result;
    @Nullable
    @GuardedBy("lock")
    public Exception exception;
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    public final void checkNotComplete() {
        synchronized (lock) {
            if (complete) {
                // Completing twice is a state error. The earlier exception, if any, is attached as
                // the cause.
                throw new TaskStateException("Task is already complete", exception);
            }
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            // A null result still counts as success; only a set exception makes the task fail.
            return complete && exception == null;
        }
    }

    /** A failed task throws its exception in a TaskRuntimeException. */
    public TResult getResult() {
        synchronized (lock) {
            // Calling this before completion throws, so check completion or use a listener.
            if (!complete) {
                throw new TaskStateException("Task is not yet complete", null);
            }
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    public final void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        // Drains outside the lock, so listener code never runs while the task's lock is held.
        listenerQueue.drain(this);
    }

    /** Listeners run on the main thread once the task has completed. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listenerQueue.enqueue(new OnSuccessListenerEntry<>(TaskExecutors.MAIN_THREAD, listener));
        // Flushing at once lets a listener added after completion still run.
        flushIfComplete();
        return this;
    }

    /** The listener is dropped when the activity stops before it has run. */
    @SuppressWarnings("unchecked")
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<? super TResult> listener) {
        OnCompleteListenerEntry<TResult> entry = new OnCompleteListenerEntry<>(TaskExecutors.MAIN_THREAD, (OnCompleteListener<TResult>) listener);
        listenerQueue.enqueue(entry);
        // The activity's lifecycle fragment keeps one shared stop callback, found by its name.
        LifecycleFragment fragment = LifecycleFragment.forActivity(activity);
        TaskOnStopCallback callback;
        // Locked on the fragment so that two threads do not each create a callback for the same
        // activity.
        synchronized (fragment) {
            callback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (callback == null) {
                callback = new TaskOnStopCallback(fragment);
            }
        }
        synchronized (callback.pendingTasks) {
            // Held weakly, so the stop callback does not keep the entry alive.
            callback.pendingTasks.add(new WeakReference<ListenerEntry<?>>(entry));
        }
        flushIfComplete();
        return this;
    }

}
