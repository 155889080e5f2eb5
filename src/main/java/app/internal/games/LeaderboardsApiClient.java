package app.internal.games;

import android.content.Context;
import android.content.Intent;

import app.common.api.calls.CallBuilder;
import app.games.GamesApi;
import app.tasks.Task;

/** Leaderboard calls: the leaderboards screen and score submission. */
public final class LeaderboardsApiClient extends GamesApiClient {

    public LeaderboardsApiClient(Context context, GamesApi.Options options) {
        super(context, options);
    }

    /** A task of the intent that shows all leaderboards. */
    public Task<Intent> getAllLeaderboardsIntent() {
        CallBuilder<games.parcel.internal.GamesClient, Intent> builder = new CallBuilder<>();
        // Runs on the main thread once connected. A connection failure fails the task instead.
        builder.remoteCall = (client, source) -> source.setResult(client.getAllLeaderboardsIntent());
        builder.methodKey = 6650;
        // Call type 0 marks a read.
        return doCall(0, builder.build());
    }

    /** Submits the score to the leaderboard; fire and forget. */
    public void submitScore(String leaderboardId, long score) {
        CallBuilder<games.parcel.internal.GamesClient, Void> builder = new CallBuilder<>();
        builder.remoteCall = (client, source) -> {
            // A throw here only fails the task, which is not returned, so nothing reports the
            // outcome.
            client.submitScore(leaderboardId, score);
            source.setResult(null);
        };
        builder.methodKey = 6651;
        // Call type 1 marks a write.
        doCall(1, builder.build());
    }

}
