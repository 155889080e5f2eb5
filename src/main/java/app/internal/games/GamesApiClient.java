package app.internal.games;

import android.content.Context;

import app.common.api.ApiClient;
import app.games.GamesApi;
import games.common.internal.ClientConfig;

/** Runs calls of the games API for the account of its options. */
public class GamesApiClient extends ApiClient {

    public GamesApiClient(Context context, GamesApi.Options options) {
        // Options without an account give settings with no account, and every call then fails with
        // "Sign-in required".
        super(context, GamesApi.API, options, new ClientConfig(
                options.account != null ? options.account.getAccount() : null, context.getPackageName()));
    }

}
