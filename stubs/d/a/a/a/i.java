// Stand-in for the Play Billing library's sku details time-out: answers SERVICE_TIMEOUT.
package d.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public final class i implements Runnable {
    private final SkuDetailsResponseListener listener;

    public i(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.launchPurchaseFlow(t.m, null);
    }
}
