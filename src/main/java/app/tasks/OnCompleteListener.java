package app.tasks;

/**
 * Listener invoked when a task is complete, whether it succeeds or fails.
 */
public interface OnCompleteListener<TResult> {

    /**
     * Called when the Task completes, either successfully or in an error state.
     */
    void onComplete(Task<TResult> task);

}
