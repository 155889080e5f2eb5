/*
 * Click handler that opens GuideActivity, using the stored main activity both as the Intent's
 * context and as the activity that starts it.
 */
package app.billing;

import android.content.Intent;
import android.view.View;

import com.galveto.numbershuffle.GuideActivity;
import com.galveto.numbershuffle.MainActivity;

public final class GuideButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public GuideButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}
