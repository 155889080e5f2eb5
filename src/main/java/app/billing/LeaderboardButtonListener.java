/*
 * Click handler for the leaderboard button that only calls the main activity's startSignIn method.
 */
package app.billing;

import android.view.View;

import com.galveto.numbershuffle.MainActivity;

public final class LeaderboardButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public LeaderboardButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startSignIn();
    }
}
