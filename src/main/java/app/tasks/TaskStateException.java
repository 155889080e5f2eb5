package app.tasks;

/** Unchecked exception wrapping usage errors with Task APIs. */
public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_CODE = 0;

    /**
     * Creates a TaskStateException with the given message and cause.
     *
     * @param message the detail message
     * @param cause the exception that was originally caught
     */
    public TaskStateException(String message, Throwable cause) {
        // Extends IllegalStateException, so handlers for that type also catch these Task usage
        // errors.
        super(message, cause);
    }
}
