// Stand-in for the Play Billing library's BillingClientStateListener: a() disconnected, b() set up.
package d.a.a.a;

import com.android.billingclient.api.BillingResult;

public interface d_2 {
    void a();

    void b(BillingResult billingResult);
}
