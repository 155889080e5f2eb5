// Stand-in for the billing library's log and service Bundle helpers.
package d.b.a.a.h.g;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class i {
    // Threads for the clients' background calls.
    public static final int a = Math.max(2, Runtime.getRuntime().availableProcessors());

    private i() {
    }

    // The service's response code; a missing one means OK.
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 0);
    }

    public static BillingResult b(Bundle bundle, String tag) {
        return new BillingResult(a(bundle, tag), d(bundle, tag));
    }

    public static String d(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    // The purchases in a service answer; null when it has none or one cannot be read.
    public static List<Purchase> h(Bundle bundle, String tag) {
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null || signatures == null || data.size() != signatures.size()) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            try {
                purchases.add(new Purchase(data.get(index), signatures.get(index)));
            } catch (JSONException e) {
                g(tag, "A purchase in the store's answer could not be read.", e);
                return null;
            }
        }
        return purchases;
    }
}
