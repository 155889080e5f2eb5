package app.tasks;

import app.base.Checks;

/** Source of a Task and its completion. */
public class TaskCompletionSource<TResult> {

    public final Task<TResult> task = new Task<>();

    /**
     * Sets the successful result of the Task.
     *
     * @param result The result to apply to the Task
     */
    public void setResult(TResult result) {
        synchronized (task.lock) {
            // setResult and setException each allow only one completion; trySetException returns
            // false instead.
            task.checkNotComplete();
            // The flag and the value are set under one lock, so a reader never sees complete
            // without its value.
            task.complete = true;
            task.result = result;
        }
        // Drain runs after task.lock is released, so listeners can read the task without waiting
        // on that lock.
        task.listenerQueue.drain(task);
    }

    /**
     * Sets the failed result of the Task.
     *
     * @param exception The exception to apply to the Task
     */
    public void setException(Exception exception) {
        // A null exception is rejected before locking, so the task stays incomplete.
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.drain(task);
    }


    /**
     * Attempts to set the failed result of the Task.
     *
     * @param exception The exception to apply to the Task
     * @return true if successful or false if the {@link Task} is already complete.
     */
    public boolean trySetException(Exception exception) {
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            // An already completed task keeps its original result or exception.
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.drain(task);
        return true;
    }

}
