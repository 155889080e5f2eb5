package app.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.api.calls.CallBuilder;
import app.internal.base.LooperHandler;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import games.common.api.ApiSpec;
import games.common.internal.ClientConfig;

/**
 * Runs the calls of an API on its client, built and connected on first use; each call's outcome
 * completes its task.
 */
public class ApiClient {

    public final Context context;
    public final ApiSpec api;
    public final Object options;
    public final ClientConfig settings;
    /**
     * Calls run on the main looper, which the client is also built with.
     */
    public final Handler handler = new LooperHandler(Looper.getMainLooper());
    private ApiSpec.Client client;
    private Exception connectionError;

    public ApiClient(Context context, ApiSpec api, Object options, ClientConfig settings) {
        // The application context is kept so the long-lived client holds no activity. When it is
        // null, the given context is used.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Queues the call (callType 0 reads, 1 writes) and returns the task it completes. */
    @SuppressWarnings("unchecked")
    public <C extends ApiSpec.Client, R> Task<R> doCall(int callType, CallBuilder.Call<C, R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        // The call runs later on the main thread. Any exception, a failed connection included,
        // fails the task instead of reaching the looper.
        handler.post(() -> {
            try {
                call.remoteCall.accept((C) connectedClient(), source);
            } catch (Exception e) {
                source.trySetException(e);
            }
        });
        return source.task;
    }

    /**
     * Synchronized so that the lazy build of client and the connection check are not interleaved.
     */
    private synchronized ApiSpec.Client connectedClient() throws Exception {
        if (client == null) {
            // The callbacks record the last connection failure and clear it on success. That
            // failure is thrown below when connect leaves the client unconnected.
            client = api.builder.buildClient(context, handler.getLooper(), settings, options,
                    () -> connectionError = null, reason -> connectionError = reason);
        }
        // A connected client is reused. Otherwise every call tries to connect again.
        if (!client.isConnected()) {
            client.connect();
        }
        if (!client.isConnected()) {
            throw connectionError != null ? connectionError : new IllegalStateException(api.name + " not connected");
        }
        return client;
    }

}
