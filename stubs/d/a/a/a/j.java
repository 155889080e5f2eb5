// Stand-in for the Play Billing library's buy-intent request with extra params.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.FakeStore;

import java.util.concurrent.Callable;

public final class j implements Callable<Bundle> {
    private final c_2 client;
    private final String productId;
    private final String skuType;

    public j(c_2 client, int apiVersion, String productId, String skuType, e_2 flowParams, Bundle extraParams) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return FakeStore.getBuyIntent(client.e, productId, skuType);
    }
}
