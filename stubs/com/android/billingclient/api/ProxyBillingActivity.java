// Stand-in for the Play Billing library's ProxyBillingActivity: takes the BUY_INTENT, gets the
// purchase's outcome from the store and hands it to the live client's purchases listener.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import d.a.a.a.c_2;
import d.b.a.a.h.g.i;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        // Ends the purchase at once; the library's activity first shows the store's buy screen.
        Bundle outcome = FakeStore.completePurchase(getPackageName(), buyIntent);
        BillingResult result = i.b(outcome, "ProxyBillingActivity");
        PurchasesUpdatedListener listener = c_2.live;
        if (listener != null) {
            listener.onPurchasesUpdated(result, i.h(outcome, "ProxyBillingActivity"));
        }
        finish();
    }
}
