// Stand-in for the Play Billing library's prepared results.
package d.a.a.a;

import com.android.billingclient.api.BillingResult;

public final class t {
    public static final BillingResult f = new BillingResult(5, "No SKU type given.");
    public static final BillingResult g = new BillingResult(5, "No product type given.");
    public static final BillingResult h = new BillingResult(-2, "Extra buy parameters are not supported.");
    public static final BillingResult j = new BillingResult(6, "The store gave an unreadable answer.");
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Not connected to the store.");
    public static final BillingResult m = new BillingResult(-3, "The store did not answer in time.");
    public static final BillingResult n = new BillingResult(-2, "Subscriptions are not supported.");
    public static final BillingResult o = new BillingResult(-2, "Buying several items at once is not supported.");
    public static final BillingResult p = new BillingResult(-2, "Offer tokens are not supported.");
    public static final BillingResult q = new BillingResult(-2, "Product details are not supported.");

    private t() {
    }
}
