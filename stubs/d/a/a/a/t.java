// Stand-in for the Play Billing library's prepared results.
package d.a.a.a;

import com.android.billingclient.api.BillingResult;

public final class t {
    public static final BillingResult f = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult g = new BillingResult(5, "Product type can't be empty.");
    public static final BillingResult h = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult j = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult n = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult o = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult p = new BillingResult(-2, "Client does not support offer_id_token.");
    public static final BillingResult q = new BillingResult(-2, "Client does not support ProductDetails.");

    private t() {
    }
}
