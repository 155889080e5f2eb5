package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import app.billing.util.PublicKeyParser;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.FakeStore;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.galveto.numbershuffle.MainActivity;
import com.galveto.numbershuffle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Every purchase in these tests carries this signature, and the tests expect the app's
     * verification to reject it.
     */
    static final String BAD_SIGNATURE = "c2lnbmVk";

    // Each test starts with, and leaves behind, an unpaid store that owns nothing.
    @Before
    @After
    public void emptyStore() {
        FakeStore.reset();
    }

    // Runs the main looper until the background billing calls have answered and done holds.
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Billing answers on other threads, so the main looper is idled again and again rather
        // than once: 500 tries at about 10 ms each give roughly five seconds before the test
        // fails.
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                // After done holds, a short pause and a last idle let callbacks posted just behind
                // it run before the assertions.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(10);
        }
        fail("billing did not answer");
    }

    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup counts as finished once the app has queried the owned in-app purchases.
        settle(() -> FakeStore.calls.contains("purchases inapp"));
        return activity;
    }

    static String purchase(String token, int state, boolean acknowledged) {
        // Purchase JSON for the fake store: these tests pair state 0 with the verification message
        // and state 4 with the pending message.
        return "{\"productId\":\"remove_ads\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}";
    }

    static boolean toasted(int text) {
        return ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(text));
    }

    static SharedPreferences adsPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref_remove_ads", 0);
    }

    @Test
    public void startChecksEachOwnedPurchaseAndNothingWhenNoneIsOwned() throws Exception {
        start();
        // With nothing owned, startup makes exactly one query and shows no toast.
        assertEquals(Collections.singletonList("purchases inapp"), FakeStore.calls);
        assertNull(ShadowToast.getTextOfLatestToast());

        FakeStore.addOwnedPurchase(purchase("t1", 0, false), BAD_SIGNATURE);
        start();
        settle(() -> toasted(R.string.purchase_verification_failed));
        // Empties the store so the next activity sees only the pending purchase.
        FakeStore.reset();
        FakeStore.addOwnedPurchase(purchase("t2", 4, false), BAD_SIGNATURE);
        start();
        settle(() -> toasted(R.string.purchase_pending));
        assertFalse(adsPrefs().contains("ads_removed"));
    }

    @Test
    public void removeAdsButtonBuysThroughTheProxyAndTheUnpaidStoreCancels() throws Exception {
        MainActivity activity = start();
        View removeAds = activity.findViewById(R.id.button_remove_ad);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The click repeats the owned-purchases query before fetching details and buying. The next
        // test shows that an owned item stops the flow after that query.
        assertEquals(Arrays.asList("purchases inapp", "purchases inapp", "details inapp [remove_ads]", "buy inapp remove_ads"),
                FakeStore.calls);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getParcelableExtra("BUY_INTENT"));

        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, intent).setup().get();
        // The unpaid store cancels at once, so the proxy is already finishing after setup.
        assertTrue(proxy.isFinishing());
        assertTrue(toasted(R.string.purchase_cancel));
        // The same buy intent cannot be answered twice.
        Robolectric.buildActivity(ProxyBillingActivity.class, intent).setup();
        assertTrue(toasted(R.string.something_went_wrong));
    }

    @Test
    public void aPaidPurchaseFailsTheSignatureCheck() throws Exception {
        MainActivity activity = start();
        FakeStore.payNextPurchase();
        activity.findViewById(R.id.button_remove_ad).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertTrue(toasted(R.string.purchase_verification_failed));
        assertFalse(adsPrefs().contains("ads_removed"));

        // Owned now: the button finds the purchase and does not buy again.
        activity.findViewById(R.id.button_remove_ad).performClick();
        // Five calls are the four from the first buy plus one more owned-purchases query, with no
        // details or buy call after it.
        settle(() -> FakeStore.calls.size() == 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void purchasesUpdatedBranches() throws Exception {
        MainActivity activity = start();
        // A result of 0 with a pending purchase shows the pending message, and 6 shows the generic
        // error.
        activity.onPurchasesUpdated(new BillingResult(0, ""),
                Collections.singletonList(new Purchase(purchase("t3", 4, false), BAD_SIGNATURE)));
        assertTrue(toasted(R.string.purchase_pending));
        activity.onPurchasesUpdated(new BillingResult(6, "error"), null);
        assertTrue(toasted(R.string.something_went_wrong));
        activity.onPurchasesUpdated(new BillingResult(8, ""), null);
        // The default is true, so this passes only if the app stored false after result 8.
        assertFalse(adsPrefs().getBoolean("ads_removed", true));
    }

    @Test
    public void acknowledgingAnOwnedPurchaseRemovesTheAds() throws Exception {
        FakeStore.addOwnedPurchase(purchase("t4", 0, false), BAD_SIGNATURE);
        MainActivity activity = start();
        Purchase owned = new Purchase(purchase("t4", 0, false), BAD_SIGNATURE);
        // Result 7 with an owned purchase leads to acknowledgement, not a new buy.
        activity.onPurchasesUpdated(new BillingResult(7, ""), Collections.singletonList(owned));
        settle(() -> toasted(R.string.purchase_successful));
        assertTrue(FakeStore.calls.contains("acknowledge t4"));
        assertTrue(adsPrefs().getBoolean("ads_removed", false));
        // The activity recreates: the new one connects and checks the owned purchases again.
        settle(() -> Collections.frequency(FakeStore.calls, "purchases inapp") == 2);

        // A fresh menu reads ads_removed and hides both the remove-ads button and the banner.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.button_remove_ad).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.linearLayoutAd).getVisibility());
    }

    @Test
    public void acknowledgingWhatTheStoreDoesNotOwnKeepsTheAds() throws Exception {
        MainActivity activity = start();
        // The store does not own t5, so the acknowledge call fails with no toast and no stored
        // flag.
        activity.acknowledgePurchase(new Purchase(purchase("t5", 0, false), BAD_SIGNATURE));
        settle(() -> FakeStore.calls.contains("acknowledge t5"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(adsPrefs().contains("ads_removed"));
    }

    @Test
    public void publicKeyParserReadsTheAppKeyAndRejectsMalformedOnes() throws Exception {
        String appKey = "MIIBIjANBgkqhkiG9w0UKJVYTZKFFB0XVWENRsBEQTPR1x8qiTRGdmcjmzFHjUQ6Sw4NDe3D2w9ANJXjUPvqz2V4t/5uzeLjCopX0+wd2s5Dn2IPPVGBvDh65rRFYGFAoCY8BmM4S15E3hHKmJPvzLNTmrr8RQlgBraTfXa75Kmdj3qfc1/2Uts5dvZ4gW5u2gq+GlOTUAw9+/8tTpDRL80ACKfUhUe1/vjHJAZChm8/lfWZzO5MJVyuijgkIvQZQFaC8TH69amun25sGD/xJO4KUctjUbvMQR3n3lI02hxwgX5y9aRSDPEk3R1Fc9fNPnBiwTO9CVm6n0krsD1X1E5mioh6O+dW2tBPwarTpX4U03Tj5ayvH87na7BHGGjH5dAEKVYY";
        assertEquals("RSA", PublicKeyParser.generatePublicKey(appKey).getAlgorithm());
        // Characters outside Base64, the signature string, and the app key cut to 100 characters
        // must each raise IOException.
        for (String bad : new String[]{"not*base64!", "c2lnbmVk", appKey.substring(0, 100)}) {
            try {
                PublicKeyParser.generatePublicKey(bad);
                fail(bad);
            } catch (IOException expected) {
                // A malformed key.
            }
        }
    }
}
