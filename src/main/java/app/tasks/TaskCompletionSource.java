package app.tasks;

import java.util.Objects;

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
        Task<TResult> task = this.task;
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.result = result;
        }
        task.listenerQueue.drain(task);
    }

    /**
     * Sets the failed result of the Task.
     *
     * @param exception The exception to apply to the Task
     */
    public void setException(Exception exception) {
        Task<TResult> task = this.task;
        Objects.requireNonNull(task);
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
        Task<TResult> task = this.task;
        Objects.requireNonNull(task);
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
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
