// Stand-in for the Play Billing library's BillingClient: its builder, calls and response codes.
package com.android.billingclient.api;

import android.content.Context;

import d.a.a.a.c_2;
import d.a.a.a.d_2;

public abstract class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract void startConnection(d_2 listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private boolean pendingPurchases;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // No null-context check here, unlike the Billing library's build, which throws for a
            // null context.
            if (listener == null || !pendingPurchases) {
                throw new IllegalArgumentException("Provide a purchases listener and enable pending purchases.");
            }
            return new c_2(context, true, listener);
        }
    }
}
