// Stand-in for the Play Billing library's buy-intent request with extra params; the store takes
// the same request as the plain one.
package d.a.a.a;

import android.os.Bundle;

public final class j extends k {

    public j(c_2 client, int apiVersion, String productId, String skuType, e_2 flowParams, Bundle extraParams) {
        super(client, productId, skuType);
    }
}
