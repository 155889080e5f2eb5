/*
 * Completion callback for sign-in started from the main screen. On success it stores the account
 * and builds a games API client from the account's options. It then issues a remote call through
 * that client and queues a GameClientListener, so the call's result becomes the activity's games
 * client, delivered on the main thread. After that it builds a leaderboards client from the same
 * account.
 */
package app.billing;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.galveto.numbershuffle.MainActivity;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.base.Checks;
import app.common.api.ApiClient;
import app.common.api.calls.CallBuilder;
import app.games.GamesApi;
import app.internal.games.GamesApiClient;
import app.internal.games.GamesRemoteCall;
import app.internal.games.LeaderboardsApiClient;
import app.tasks.OnCompleteListener;
import app.tasks.OnSuccessListenerEntry;
import app.tasks.Task;
import app.tasks.TaskExecutors;

public final class SignInTaskListener implements OnCompleteListener {

    public final MainActivity activity;

    public SignInTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.signedInAccount = (GoogleSignInAccount) task.getResult();
            GoogleSignInAccount account = activity.signedInAccount;
            if (account != null) {
                Context applicationContext = activity.getApplicationContext();
                Checks.checkNotNull(account, "GoogleSignInAccount must not be null");
                ApiClient gamesApiClient = new GamesApiClient(applicationContext, GamesApi.optionsFor(account));
                CallBuilder callBuilder = new CallBuilder<>();
                callBuilder.remoteCall = GamesRemoteCall.INSTANCE;
                // The key is passed along with GamesRemoteCall to choose the remote operation
                // before build() fixes the call.
                callBuilder.methodKey = 6641;
                Task resultTask = gamesApiClient.doCall(0, callBuilder.build());
                GameClientListener successListener = new GameClientListener(activity);
                // If doCall returned no task, this throws NullPointerException before any listener
                // is queued.
                Objects.requireNonNull(resultTask);
                // With this executor, the success callback is posted to the main looper, so the
                // activity field is written on the UI thread.
                Executor executor = TaskExecutors.MAIN_THREAD;
                // The entry is queued first because draining reaches only entries already in the
                // queue; for a task that has already finished, flushIfComplete must still reach
                // this listener.
                resultTask.listenerQueue.enqueue(new OnSuccessListenerEntry<>(executor, successListener));
                resultTask.flushIfComplete();
                Checks.checkNotNull(account, "GoogleSignInAccount must not be null");
                new LeaderboardsApiClient(applicationContext, GamesApi.optionsFor(account));
            }
        }
    }
}
