// Stand-in for the Play Billing library's product entry of a sku details query.
package d.a.a.a;

public final class v {
    public final String a;

    public v(String productId) {
        this.a = productId;
    }
}
