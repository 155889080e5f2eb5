/*
 * Click handler that finishes the guide activity when its view is tapped and does nothing else.
 */
package app.billing;

import android.view.View;

import com.galveto.numbershuffle.GuideActivity;

public final class FinishGuideOnClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public FinishGuideOnClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
