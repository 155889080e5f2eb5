// Stand-in for the Play Billing library's purchases query: the store's owned purchases of a type.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.FakeStore;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public final class o implements Callable<Void> {
    private final c_2 client;
    private final String type;
    private final g listener;

    public o(c_2 client, String type, g listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Bundle answer = FakeStore.getPurchases(client.e.getPackageName(), type);
        BillingResult answered = d.b.a.a.h.g.i.b(answer, "BillingClient");
        List<Purchase> purchases = d.b.a.a.h.g.i.h(answer, "BillingClient");
        // Purchases that cannot be read are an error; an error comes with an empty list.
        BillingResult result = answered.responseCode == 0 && purchases == null ? t.j : answered;
        client.post(() -> listener.a(result, result.responseCode == 0 ? purchases : d.b.a.a.h.g.b_2.i));
        return null;
    }
}
