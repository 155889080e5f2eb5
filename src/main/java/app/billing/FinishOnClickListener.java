/*
 * Click handler that calls finish on the game activity; its body matches the exit click handler's.
 */
package app.billing;

import android.view.View;

import com.galveto.numbershuffle.GameActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public FinishOnClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
