package games.parcel.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.service.GamesService;

import java.util.Arrays;

import app.games.GamesApi;
import games.common.api.ClientConnection;
import games.common.internal.ClientConfig;

/** The connection to the Play Games service for the account of its settings. */
public final class GamesClient extends ClientConnection {

    public final GamesApi.Options options;
    public final ClientDefaults defaults;
    private GamesService service;

    public GamesClient(Context context, Looper looper, ClientConfig settings, GamesApi.Options options, ClientConnection.Callbacks callbacks, ClientConnection.FailureListener failureListener, ClientDefaults defaults) {
        super(context, settings, callbacks, failureListener);
        this.options = options;
        this.defaults = defaults;
    }

    @Override
    protected void onConnect() {
        Account account = settings.account;
        // No account means there was no sign-in. The throw reaches the failure listener and fails
        // the waiting call.
        if (account == null) {
            throw new IllegalStateException("Sign-in required");
        }
        if (defaults.requireDeviceAccount
                && !Arrays.asList(AccountManager.get(context).getAccountsByType(account.type)).contains(account)) {
            throw new IllegalStateException("Account not on the device: " + account.name);
        }
        // Set only after both checks pass. Until a connect succeeds, service is null, so
        // submitScore and getAllLeaderboardsIntent need a connected client.
        service = GamesService.get(context);
    }

    public void submitScore(String leaderboardId, long score) {
        service.submitScore(leaderboardId, score);
    }

    public Intent getAllLeaderboardsIntent() {
        return service.getAllLeaderboardsIntent();
    }

}
