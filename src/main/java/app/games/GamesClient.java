package app.games;

import android.accounts.Account;

/** The games client of a signed-in player, handed out by the games service once connected. */
public final class GamesClient {

    /**
     * Never null when made by GamesRemoteCall, since the connection only connects with an account.
     */
    public final Account account;
    public final games.parcel.internal.GamesClient connection;

    public GamesClient(Account account, games.parcel.internal.GamesClient connection) {
        this.account = account;
        this.connection = connection;
    }

}
