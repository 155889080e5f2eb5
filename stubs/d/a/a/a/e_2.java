// Stand-in for the Play Billing library's BillingFlowParams.
package d.a.a.a;

import java.util.ArrayList;

public final class e_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public d.b.a.a.h.g.s e;
    public ArrayList f;
    public boolean g;

    // Stand-in for BillingFlowParams.ProductDetailsParams.
    public static final class a {
    }

    // Stand-in for BillingFlowParams.SubscriptionUpdateParams: old purchase token, proration mode.
    public static final class b_2 {
        public String a;
        public int b;
    }
}
