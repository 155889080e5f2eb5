/*
 * Receives a result and a purchase list and passes each purchase, in list order, to the main
 * activity's verifyAndHandlePurchase. The BillingResult itself is not examined.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galveto.numbershuffle.MainActivity;

import java.util.List;

public final class PurchaseUpdateListener implements d.a.a.a.g {
    public final MainActivity activity;

    public PurchaseUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(BillingResult result, List list) {
        MainActivity mainActivity = this.activity;
        // list must be non-null and hold Purchase objects. A null list throws
        // NullPointerException, and an empty list does nothing.
        for (Purchase purchase : (List<Purchase>) list) {
            int defaultCode = MainActivity.defaultCode;
            mainActivity.verifyAndHandlePurchase(purchase);
        }
    }
}
