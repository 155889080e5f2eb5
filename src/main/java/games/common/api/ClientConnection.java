package games.common.api;

import android.content.Context;

import games.common.internal.ClientConfig;

/** Base of the clients: connects to the service and tells its callbacks the outcome. */
public abstract class ClientConnection implements ApiSpec.Client {

    public interface Callbacks {
        void onConnected();
    }

    public interface FailureListener {
        void onConnectionFailed(Exception reason);
    }

    public final Context context;
    public final ClientConfig settings;
    private final Callbacks callbacks;
    private final FailureListener failureListener;
    /**
     * Volatile, so a connection made on one thread is seen by isConnected on another.
     */
    private volatile boolean connected;

    protected ClientConnection(Context context, ClientConfig settings, Callbacks callbacks, FailureListener failureListener) {
        this.context = context;
        this.settings = settings;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Opens the connection; throws when the service refuses it. */
    protected abstract void onConnect() throws Exception;

    @Override
    public final void connect() {
        try {
            onConnect();
        } catch (Exception e) {
            // On failure the flag is left as it was, and onConnected is not called.
            failureListener.onConnectionFailed(e);
            return;
        }
        // Set before onConnected, so the callback already sees a connected client.
        connected = true;
        callbacks.onConnected();
    }

    @Override
    public final boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect() {
        // Only the flag is cleared; the next connect runs onConnect again.
        connected = false;
    }

}
