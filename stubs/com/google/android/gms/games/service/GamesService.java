// Stand-in for the Play Games service: keeps the scores submitted to each leaderboard.
package com.google.android.gms.games.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class GamesService {

    private static final String PREFS = "games_service_leaderboards";

    private final Context context;
    private final SharedPreferences scores;

    private GamesService(Context context) {
        this.context = context;
        this.scores = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static GamesService get(Context context) {
        return new GamesService(context.getApplicationContext());
    }

    public synchronized void submitScore(String leaderboardId, long score) {
        String kept = scores.getString(leaderboardId, "");
        scores.edit().putString(leaderboardId, kept.isEmpty() ? String.valueOf(score) : kept + "," + score).commit();
    }

    /** The scores submitted to the leaderboard, oldest first. */
    public synchronized List<Long> getScores(String leaderboardId) {
        List<Long> list = new ArrayList<>();
        for (String score : scores.getString(leaderboardId, "").split(",")) {
            if (!score.isEmpty()) {
                list.add(Long.parseLong(score));
            }
        }
        return list;
    }

    /** Each leaderboard's id and scores, one a line. */
    public synchronized String describe() {
        StringBuilder text = new StringBuilder();
        for (String id : new TreeSet<>(scores.getAll().keySet())) {
            text.append(id).append(": ").append(getScores(id)).append('\n');
        }
        return text.toString();
    }

    /** The intent of the screen showing all leaderboards. */
    public Intent getAllLeaderboardsIntent() {
        return new Intent(context, LeaderboardsActivity.class);
    }

}
