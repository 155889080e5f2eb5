package app.billing;

import android.app.AlertDialog;
import android.view.View;

import com.galveto.numbershuffle.GameActivity;

public final class DismissDialogOnClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public DismissDialogOnClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = activity.dialog;
        alertDialog.dismiss();
    }
}
