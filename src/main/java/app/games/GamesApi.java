package app.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import javax.annotation.Nullable;

import app.base.Checks;
import app.internal.games.LeaderboardsApiClient;
import games.common.api.ApiSpec;
import games.parcel.GamesClientBuilder;

/** Entry point of the games API. */
public final class GamesApi {

    /**
     * One spec is shared by every games client. Its name appears in the not-connected error.
     */
    public static final ApiSpec API = new ApiSpec("Games.API", new GamesClientBuilder());

    private GamesApi() {
    }

    /** The options of a games client acting for the account. */
    public static Options optionsFor(GoogleSignInAccount account) {
        return new Options.Builder().setAccount(account).build();
    }

    /** A leaderboards client acting for the account. */
    public static LeaderboardsApiClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        // A null account fails here, when the client is made, not when the first call connects.
        Checks.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new LeaderboardsApiClient(context, optionsFor(account));
    }

    /** Options of the games API: the signed-in account the client acts for. */
    public static final class Options {

        /**
         * Null when built without an account. GamesApiClient then gives its settings no account,
         * and connecting fails.
         */
        @Nullable
        public final GoogleSignInAccount account;

        /**
         * Package-private: options are made through Builder or optionsFor.
         */
        Options(@Nullable GoogleSignInAccount account) {
            this.account = account;
        }

        public static final class Builder {

            private GoogleSignInAccount account;

            public Builder setAccount(GoogleSignInAccount account) {
                this.account = account;
                return this;
            }

            public Options build() {
                return new Options(account);
            }

        }

    }

}
