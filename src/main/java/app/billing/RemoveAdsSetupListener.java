/*
 * When b is called, queries "inapp" purchases on the main activity's billing client and hands the
 * outcome to a RestorePurchasesListener. That listener is built with b's own BillingResult and may
 * go on to request remove_ads. The query path matches PurchaseHistorySetupListener; only the
 * receiving listener differs.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.galveto.numbershuffle.MainActivity;

import java.util.Objects;

public final class RemoveAdsSetupListener implements d.a.a.a.d_2 {
    public final MainActivity activity;

    public RemoveAdsSetupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(BillingResult billingResult) {
        BillingClient client = this.activity.billingClient;
        // Throws NullPointerException if billingClient is still null, so b must only run after
        // that field is set.
        Objects.requireNonNull(client);
        // The BillingResult passed to b is kept so the listener can later require response code 0
        // before buying.
        RestorePurchasesListener restorePurchasesListener = new RestorePurchasesListener(billingResult, this.activity);
        d.a.a.a.c_2 clientImpl = (d.a.a.a.c_2) client;
        BillingResult response;
        if (!clientImpl.b()) {
            response = d.a.a.a.t.l;
        } else if (TextUtils.isEmpty("inapp")) {
            d.b.a.a.h.g.i.f("BillingClient", "Please provide a valid product type.");
            response = d.a.a.a.t.g;
        } else if (clientImpl.g(new d.a.a.a.o(clientImpl, "inapp", restorePurchasesListener), 30000L,
                new d.a.a.a.l(restorePurchasesListener), clientImpl.c()) != null) {
            // A non-null return from g ends here. The listener then gets its call from the
            // submitted query rather than from the direct call below.
            return;
        } else {
            response = clientImpl.e();
        }
        d.b.a.a.h.g.h emptyHolder = d.b.a.a.h.g.s.f;
        // The fallback path hands the chosen response and b_2.i to the listener directly.
        restorePurchasesListener.a(response, d.b.a.a.h.g.b_2.i);
    }
}
