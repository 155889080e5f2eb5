package app.tasks;

/** Listener called when a Task succeeds. */
public interface OnSuccessListener<TResult> {

    /** Called when a Task succeeds. */
    void onSuccess(TResult result);

}
