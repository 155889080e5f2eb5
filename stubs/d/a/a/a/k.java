// Stand-in for the Play Billing library's plain buy-intent request.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.FakeStore;

import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {
    private final c_2 client;
    private final String productId;
    private final String skuType;

    public k(c_2 client, String productId, String skuType) {
        this.client = client;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return FakeStore.getBuyIntent(client.e, productId, skuType);
    }
}
