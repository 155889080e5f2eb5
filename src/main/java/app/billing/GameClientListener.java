/*
 * Success callback that casts a task's result to a games client and stores it in the main
 * activity's gamesClient field.
 */
package app.billing;

import com.galveto.numbershuffle.MainActivity;

import app.games.GamesClient;
import app.tasks.OnSuccessListener;

public final class GameClientListener implements OnSuccessListener {

    public final MainActivity activity;

    public GameClientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.gamesClient = (GamesClient) obj;
    }
}
