package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.internal.base.LooperHandler;

/**
 * Implementation of {@link Executor} that runs tasks on the main application thread.
 */
public final class MainThreadExecutor implements Executor {

    public final Handler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // The command is always queued, even when called on the main thread; it runs on a later
        // looper pass.
        handler.post(command);
    }

}
