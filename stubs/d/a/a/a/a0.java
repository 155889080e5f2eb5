// Stand-in for the Play Billing library's sku details query: the store's details of the products.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.FakeStore;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class a0 implements Callable<Void> {
    private final c_2 client;
    private final String type;
    private final List<v> products;
    private final SkuDetailsResponseListener listener;

    public a0(c_2 client, String type, List<v> products, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        ArrayList<String> ids = new ArrayList<>();
        for (v product : products) {
            ids.add(product.a);
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", ids);
        Bundle answer = FakeStore.getSkuDetails(client.e.getPackageName(), type, query);
        BillingResult result = d.b.a.a.h.g.i.b(answer, "BillingClient");
        List<SkuDetails> details = new ArrayList<>();
        if (result.responseCode == 0) {
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new SkuDetails(json));
            }
        }
        client.post(() -> listener.launchPurchaseFlow(result, result.responseCode == 0 ? details : null));
        return null;
    }
}
