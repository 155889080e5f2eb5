package games.common.api;

import android.content.Context;
import android.os.Looper;

import games.common.internal.ClientConfig;

/**
 * Defines an API: its name and the builder of the client that talks to its service.
 */
public final class ApiSpec {

    public final String name;
    public final ClientBuilder builder;

    public ApiSpec(String name, ClientBuilder builder) {
        this.name = name;
        this.builder = builder;
    }

    /** Builds the client of an API. */
    public abstract static class ClientBuilder {

        /**
         * ApiClient calls this once, on first use, with the main looper. The callbacks report
         * connection success and failure.
         */
        public abstract Client buildClient(Context context, Looper looper, ClientConfig settings, Object options, ClientConnection.Callbacks callbacks, ClientConnection.FailureListener failureListener);

    }

    /** A client connecting to an API's service. */
    public interface Client {

        void connect();

        boolean isConnected();

        void disconnect();

    }

}
