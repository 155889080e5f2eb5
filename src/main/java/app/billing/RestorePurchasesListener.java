/*
 * Decides, after an "inapp" purchase query, whether to start buying remove_ads. It requests
 * product details for that single SKU through a PurchaseLauncher only when the stored setup result
 * has response code 0 and the returned list is empty. The lookup then reaches the launcher through
 * the submitted query. If the query can't be scheduled or a client check fails, launchPurchaseFlow
 * is called directly with a null list and does nothing.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.galveto.numbershuffle.MainActivity;

import d.a.a.a.a0;
import d.a.a.a.v;

import java.util.ArrayList;
import java.util.List;

public final class RestorePurchasesListener implements d.a.a.a.g {
    /**
     * Setup result captured at construction; only its responseCode is read.
     */
    public final BillingResult billingResult;
    public final MainActivity activity;

    public RestorePurchasesListener(BillingResult result, MainActivity mainActivity) {
        this.billingResult = result;
        this.activity = mainActivity;
    }

    @Override
    public final void a(BillingResult result, List list) {
        BillingResult setupResult = this.billingResult;
        MainActivity mainActivity = this.activity;
        // The result argument of a is not read. For example, setup code 0 with one owned purchase
        // skips buying, while code 0 with an empty list proceeds. A null list throws
        // NullPointerException.
        if (setupResult.responseCode == 0 && list.size() == 0 && setupResult.responseCode == 0) {
            int defaultCode = MainActivity.defaultCode;
            ArrayList skus = new ArrayList<>();
            skus.add("remove_ads");
            ArrayList skuList = new ArrayList<>(skus);
            BillingClient client = mainActivity.billingClient;
            if (client != null) {
                PurchaseLauncher purchaseLauncher = new PurchaseLauncher(mainActivity);
                d.a.a.a.c_2 clientImpl = (d.a.a.a.c_2) client;
                BillingResult response;
                // The first failing check picks the fallback: clientImpl.b() false gives t.l, an
                // empty type gives t.f, and a null return from g gives clientImpl.e().
                if (!clientImpl.b()) {
                    response = d.a.a.a.t.l;
                } else if (!TextUtils.isEmpty("inapp")) {
                    ArrayList products = new ArrayList<>();
                    for (String sku : (ArrayList<String>) skuList) {
                        // An empty SKU throws IllegalArgumentException before any request is made.
                        // With only remove_ads in the list this check always passes.
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        products.add(new v(sku));
                    }
                    // A non-null return from g means the details request was submitted and the
                    // launcher will be called from it, so the method ends here.
                    if (clientImpl.g(new a0(clientImpl, "inapp", products, purchaseLauncher), 30000L,
                            new d.a.a.a.i(purchaseLauncher), clientImpl.c()) != null) {
                        return;
                    }
                    response = clientImpl.e();
                } else {
                    d.b.a.a.h.g.i.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    response = d.a.a.a.t.f;
                }
                // With a null list, launchPurchaseFlow ignores the response and returns, so
                // nothing further happens on these fallback paths.
                purchaseLauncher.launchPurchaseFlow(response, null);
            }
        }
    }
}
