package app.tasks;

/**
 * Represents a pending callback to a Task listener.
 *
 */
public interface ListenerEntry<TResult> {

    /**
     * Performs a callback with the given task only if this entry has not been cancelled.
     *
     * @param task a completed Task
     */
    void dispatch(Task<TResult> task);

    /**
     * Cancels this entry. After calling this method, any pending or future callbacks will be
     * skipped.
     */
    void cancel();

}
