/*
 * Holds listener entries for one task and dispatches them to it when drained. Enqueue and drain
 * share one lock, and the running flag lets only one caller drain at a time. Entries added while a
 * drain is running are picked up by the same loop.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * This class is used by Task to handle listener draining.
 */
public final class ListenerQueue<TResult> {

    public final Object lock = new Object();
    @GuardedBy("lock")
    public Queue<ListenerEntry<TResult>> pending;
    @GuardedBy("lock")
    public boolean running;

    public final void enqueue(ListenerEntry<TResult> entry) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(entry);
        }
    }

    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            // If nothing was ever enqueued, or another thread is already draining, this call
            // returns and leaves the work to that drainer.
            if (pending == null || running) {
                return;
            }
            running = true;
        }

        while (true) {
            ListenerEntry<TResult> entry;
            synchronized (lock) {
                // An entry is polled and running is cleared under the lock, so an entry cannot be
                // queued in between and left without a drainer.
                entry = pending.poll();
                if (entry == null) {
                    running = false;
                    return;
                }
            }
            // Dispatch runs outside the lock, so a slow entry does not stop other threads from
            // enqueueing.
            entry.dispatch(task);
        }
    }

}
