/*
 * Holds a shared executor that posts task callbacks to the main thread's looper.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public static final Executor MAIN_THREAD = new MainThreadExecutor();

}
