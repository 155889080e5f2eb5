/*
 * Click handler for the remove-ads purchase that starts a billing connection and passes setup to a
 * RemoveAdsSetupListener bound to the same activity.
 */
package app.billing;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.galveto.numbershuffle.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PurchaseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BillingClient client = activity.billingClient;
        // Nothing happens while the activity has no billing client.
        if (client != null) {
            client.startConnection(new RemoveAdsSetupListener(activity));
        }
    }
}
