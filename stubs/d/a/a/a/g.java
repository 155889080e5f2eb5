// Stand-in for the Play Billing library's PurchasesResponseListener.
package d.a.a.a;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface g {
    void a(BillingResult billingResult, List list);
}
