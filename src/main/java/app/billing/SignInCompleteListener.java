package app.billing;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.galveto.numbershuffle.GameActivity;

import app.base.Checks;
import games.common.api.ApiSpec;
import app.games.GamesApi;
import app.internal.games.LeaderboardsApiClient;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class SignInCompleteListener implements OnCompleteListener {

    public final GameActivity activity;

    public SignInCompleteListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.signedInAccount = (GoogleSignInAccount) task.getResult();
            GoogleSignInAccount googleSignInAccount = activity.signedInAccount;
            if (googleSignInAccount != null) {
                Context applicationContext = activity.getApplicationContext();
                GoogleSignInAccount googleSignInAccount2 = activity.signedInAccount;
                // Reads the API definition before the client is built.
                ApiSpec api = GamesApi.API;
                Checks.checkNotNull(googleSignInAccount2, "GoogleSignInAccount must not be null");
                activity.mLeaderboardsClient = new LeaderboardsApiClient(applicationContext, GamesApi.optionsFor(googleSignInAccount2));
            }
        }
    }
}
