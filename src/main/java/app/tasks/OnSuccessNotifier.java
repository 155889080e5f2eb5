/*
 * Runnable posted by an OnSuccessListenerEntry that passes the task's result to the entry's
 * listener. It holds the entry's lock, so a cancel cannot fall between the null check and the
 * call.
 */
package app.tasks;

public final class OnSuccessNotifier implements Runnable {

    public final OnSuccessListenerEntry owner;
    public final Task task;

    public OnSuccessNotifier(OnSuccessListenerEntry owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }

}
