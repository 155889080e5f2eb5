// Stand-in for the Play Games leaderboards screen: lists each leaderboard's scores.
package com.google.android.gms.games.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class LeaderboardsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(GamesService.get(this).describe());
        setContentView(view);
    }

}
