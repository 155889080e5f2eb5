/*
 * Click handler that dismisses the game activity's open dialog and leaves the game state
 * unchanged.
 */
package app.billing;

import android.view.View;

import com.galveto.numbershuffle.GameActivity;

public final class DismissDialogOnClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public DismissDialogOnClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
