/*
 * Runnable posted by an OnCompleteListenerEntry. It calls the entry's listener while holding the
 * entry's lock and skips the call if the entry was cancelled after posting.
 */
package app.tasks;

public final class OnCompleteNotifier implements Runnable {

    public final OnCompleteListenerEntry owner;
    public final Task task;

    public OnCompleteNotifier(OnCompleteListenerEntry owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onComplete(task);
            }
        }
    }
}
