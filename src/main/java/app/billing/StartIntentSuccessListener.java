/*
 * Success callback that starts the intent returned by a task for a result, using the main
 * activity's leaderboard request code.
 */
package app.billing;

import android.content.Intent;

import com.galveto.numbershuffle.MainActivity;

import app.tasks.OnSuccessListener;

public final class StartIntentSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public StartIntentSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.startActivityForResult((Intent) obj, activity.leaderboardRequestCode);
    }
}
