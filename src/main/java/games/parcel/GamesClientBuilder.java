package games.parcel;

import android.content.Context;
import android.os.Looper;

import app.games.GamesApi;

import games.common.api.ApiSpec;
import games.common.api.ClientConnection;
import games.common.internal.ClientConfig;
import games.parcel.internal.ClientDefaults;
import games.parcel.internal.GamesClient;

/**
 * Builds the games client, using default options when none are given.
 */
public class GamesClientBuilder extends ApiSpec.ClientBuilder
{
    @Override
    public final ApiSpec.Client buildClient(final Context context, final Looper looper, final ClientConfig settings, final Object options, final ClientConnection.Callbacks callbacks, final ClientConnection.FailureListener failureListener) {
        // The options argument has to be GamesApi.Options or null; any other type fails the cast
        // at run time.
        GamesApi.Options gamesOptions = (GamesApi.Options)options;
        // With no options given, a client is still built, using a freshly built default Options.
        if (gamesOptions == null) {
            gamesOptions = new GamesApi.Options.Builder().build();
        }
        // Every client gets ClientDefaults.DEFAULT whatever options are passed.
        return new GamesClient(context, looper, settings, gamesOptions, callbacks, failureListener, ClientDefaults.DEFAULT);
    }
}
