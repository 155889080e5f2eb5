/*
 * When b is called, queries "inapp" purchases on the main activity's billing client and routes the
 * outcome to a new PurchaseUpdateListener, which passes each returned purchase to
 * verifyAndHandlePurchase. The BillingResult given to b is not read, and a is left empty.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.galveto.numbershuffle.MainActivity;

import java.util.Objects;

public final class PurchaseHistorySetupListener implements d.a.a.a.d_2 {
    public final MainActivity activity;

    public PurchaseHistorySetupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(BillingResult billingResult) {
        BillingClient client = this.activity.billingClient;
        // Throws NullPointerException if the activity's billingClient is still null, so b must
        // only run after that field has been assigned.
        Objects.requireNonNull(client);
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this.activity);
        d.a.a.a.c_2 clientImpl = (d.a.a.a.c_2) client;
        BillingResult response;
        // The first failing check picks the response: clientImpl.b() false gives t.l, an empty
        // type gives t.g, and a null return from g gives clientImpl.e().
        if (!clientImpl.b()) {
            response = d.a.a.a.t.l;
        } else if (TextUtils.isEmpty("inapp")) {
            d.b.a.a.h.g.i.f("BillingClient", "Please provide a valid product type.");
            response = d.a.a.a.t.g;
        } else if (clientImpl.g(new d.a.a.a.o(clientImpl, "inapp", purchaseUpdateListener), 30000L,
                new d.a.a.a.l(purchaseUpdateListener), clientImpl.c()) != null) {
            // A non-null return from g ends the method, and the listener is then expected to be
            // called from the submitted query instead of from the direct call below.
            return;
        } else {
            response = clientImpl.e();
        }
        d.b.a.a.h.g.h emptyHolder = d.b.a.a.h.g.s.f;
        // Every non-scheduled case ends up here, handing the chosen response and b_2.i to the same
        // listener method.
        purchaseUpdateListener.a(response, d.b.a.a.h.g.b_2.i);
    }
}
