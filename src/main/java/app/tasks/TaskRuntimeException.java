package app.tasks;

/**
 * Runtime exception wrapping a cause raised while working with a Task.
 */
public class TaskRuntimeException extends RuntimeException {
    /**
     * Unchecked wrapper, so a cause can propagate without a throws clause.
     */
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
