/*
 * Completion callback for sign-in started from the game screen. On success it stores the signed-in
 * account on the game activity and builds a leaderboards client from that account's games options.
 * A failed task, or a task whose result is null, leaves the leaderboards client unset.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.galveto.numbershuffle.GameActivity;

import app.base.Checks;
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
            GoogleSignInAccount account = activity.signedInAccount;
            if (account != null) {
                Context applicationContext = activity.getApplicationContext();
                // Null was ruled out just above, so this check passes; it comes before the account
                // is used to build options.
                Checks.checkNotNull(account, "GoogleSignInAccount must not be null");
                activity.mLeaderboardsClient = new LeaderboardsApiClient(applicationContext, GamesApi.optionsFor(account));
            }
        }
    }
}
