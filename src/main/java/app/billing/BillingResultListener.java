/*
 * Handles the result of acknowledging a purchase: for either of two accepted response codes it
 * tells the main activity that ads are removed.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.galveto.numbershuffle.MainActivity;

public final class BillingResultListener implements AcknowledgePurchaseResponseListener {

    public final MainActivity activity;

    public BillingResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onBillingResult(BillingResult result) {
        int code = result.responseCode;
        // Any other response code leaves the ad state as it was.
        if (code == 7 || code == 0) {
            activity.setAdsRemoved(true);
        }
    }
}
