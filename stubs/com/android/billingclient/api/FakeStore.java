// Stand-in for the Play Store's billing service. Unpaid unless a test says otherwise: it owns
// nothing and a purchase ends USER_CANCELED; only a test's own call adds an owned purchase or
// pays the next purchase. It cannot sign with the app's key.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FakeStore {
    public static final int API_VERSION = 17;
    // Base64 of the store's own mark, not a signature made with the app's key.
    public static final String STORE_SIGNATURE = "c3RvcmU=";
    // What the store was asked, in order, e.g. "purchases inapp", "details inapp [remove_ads]".
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static final ArrayList<JSONObject> owned = new ArrayList<>();
    private static final ArrayList<String> signatures = new ArrayList<>();
    private static boolean payNext;
    private static PendingIntent openBuyIntent;
    private static String openSku;
    private static int orders;

    public static synchronized void reset() {
        calls.clear();
        owned.clear();
        signatures.clear();
        payNext = false;
        openBuyIntent = null;
    }

    public static synchronized void addOwnedPurchase(String json, String signature) throws JSONException {
        owned.add(new JSONObject(json));
        signatures.add(signature);
    }

    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= API_VERSION ? 0 : BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
    }

    /**
     * Package and type are ignored here and every owned purchase comes back; the Play Store
     * returns only those of the asked type.
     */
    public static synchronized Bundle getPurchases(String packageName, String type) {
        calls.add("purchases " + type);
        return purchases(owned, signatures);
    }

    public static synchronized Bundle getSkuDetails(String packageName, String type, Bundle query)
            throws JSONException {
        ArrayList<String> ids = query.getStringArrayList("ITEM_ID_LIST");
        calls.add("details " + type + " " + ids);
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids) {
            // Every asked id gets details with a fixed price and its id as title; the Play Store
            // leaves out ids it does not sell.
            details.add(new JSONObject().put("productId", id).put("type", type).put("packageName", packageName)
                    .put("title", id).put("price", "$0.99").toString());
        }
        Bundle bundle = result(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    public static synchronized Bundle getBuyIntent(Context context, String sku, String type) {
        calls.add("buy " + type + " " + sku);
        if (find("productId", sku) != null) {
            return result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        openSku = sku;
        Intent intent = new Intent("billing.PURCHASE").putExtra("productId", sku);
        openBuyIntent = PendingIntent.getActivity(context, ++orders, intent, PendingIntent.FLAG_IMMUTABLE);
        Bundle bundle = result(0);
        bundle.putParcelable("BUY_INTENT", openBuyIntent);
        return bundle;
    }

    // The outcome of the purchase that the given buy intent opened.
    public static synchronized Bundle completePurchase(String packageName, PendingIntent buyIntent) {
        if (buyIntent == null || !buyIntent.equals(openBuyIntent)) {
            return result(BillingClient.BillingResponseCode.DEVELOPER_ERROR);
        }
        openBuyIntent = null;
        if (!payNext) {
            return result(BillingClient.BillingResponseCode.USER_CANCELED);
        }
        payNext = false;
        JSONObject purchase;
        try {
            purchase = new JSONObject().put("orderId", "order-" + orders).put("packageName", packageName)
                    .put("productId", openSku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", "token-" + orders).put("acknowledged", false);
        } catch (JSONException e) {
            return result(BillingClient.BillingResponseCode.ERROR);
        }
        owned.add(purchase);
        signatures.add(STORE_SIGNATURE);
        return purchases(Collections.singletonList(purchase), Collections.singletonList(STORE_SIGNATURE));
    }

    public static synchronized Bundle acknowledgePurchase(String packageName, String token) throws JSONException {
        calls.add("acknowledge " + token);
        JSONObject purchase = find("purchaseToken", token);
        if (purchase == null) {
            return result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED);
        }
        purchase.put("acknowledged", true);
        return result(0);
    }

    private static JSONObject find(String key, String value) {
        for (JSONObject purchase : owned) {
            if (value.equals(purchase.optString(key))) {
                return purchase;
            }
        }
        return null;
    }

    private static Bundle purchases(List<JSONObject> purchases, List<String> signatures) {
        ArrayList<String> data = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            data.add(purchase.toString());
        }
        Bundle bundle = result(0);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(signatures));
        return bundle;
    }

    private static Bundle result(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", code == 0 ? "" : "The store answered " + code + ".");
        return bundle;
    }
}
