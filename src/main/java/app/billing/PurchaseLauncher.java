/*
 * Builds and starts a purchase screen for a single product once a details lookup returns.
 * launchPurchaseFlow ignores its BillingResult and proceeds only when exactly one SkuDetails came
 * back. It packs that item into a flow-parameter object, checks the client's feature flags, fills
 * an extras Bundle, and submits a callable. It then waits up to 5000 ms for a Bundle carrying
 * BUY_INTENT. On success it starts ProxyBillingActivity from the main activity; on any rejection
 * or failure it hands a BillingResult to clientImpl.d instead.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galveto.numbershuffle.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchaseLauncher implements SkuDetailsResponseListener {
    /**
     * Main activity whose billingClient is used, and from which the purchase screen and its intent
     * extras are taken.
     */
    public final MainActivity activity;

    public PurchaseLauncher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Returns without reporting anything unless list holds exactly one element, so a null, empty
     * or two-item list is dropped silently. The element must be a SkuDetails, otherwise the cast
     * throws ClassCastException.
     */
    public final void launchPurchaseFlow(BillingResult result, List list) {
        MainActivity mainActivity = this.activity;
        int defaultCode = MainActivity.defaultCode;
        if (list != null && list.size() == 1) {
            Object obj = list.get(0);
            SkuDetails skuDetails = (SkuDetails) obj;
            // Wraps the single item in a list so the shared validation and flow-param code works
            // on a list. With one item, every size-greater-than-one branch below is skipped.
            ArrayList skuList = new ArrayList<>();
            skuList.add(skuDetails);
            boolean hasSkus = !skuList.isEmpty();
            if (!hasSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (!hasSkus) {
                throw null;
            }
            // A null single entry passes the cast above, so this is where it fails, with
            // IllegalArgumentException.
            if (skuList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (skuList.size() > 1) {
                SkuDetails firstDetails = (SkuDetails) skuList.get(0);
                String type = firstDetails.a();
                int size = skuList.size();
                for (int index = 0; index < size; index++) {
                    SkuDetails otherDetails = (SkuDetails) skuList.get(index);
                    // A pair passes when either side is play_pass_subs or both types match. The
                    // loop starts at index 0, so the first item is also compared with itself and
                    // always passes.
                    if (!type.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                            && !type.equals(otherDetails.a())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = firstDetails.b();
                int size2 = skuList.size();
                for (int index = 0; index < size2; index++) {
                    SkuDetails otherDetails = (SkuDetails) skuList.get(index);
                    if (!type.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs")
                            && !packageName.equals(otherDetails.b())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            d.a.a.a.e_2 flowParams = new d.a.a.a.e_2();
            // flowParams.a is true exactly when the single SKU's b() string is non-empty. It later
            // counts as an extra parameter in the j support check.
            flowParams.a = hasSkus && !((SkuDetails) skuList.get(0)).b().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // Update params carry a null token and mode 0, so neither oldSkuPurchaseToken nor
            // prorationMode ends up in the extras.
            d.a.a.a.e_2.b_2 updateParams = new d.a.a.a.e_2.b_2();
            updateParams.a = null;
            updateParams.b = 0;
            flowParams.d = updateParams;
            // Copying into a new ArrayList keeps later changes to skuList from reaching
            // flowParams.f.
            flowParams.f = new ArrayList<>(skuList);
            flowParams.g = false;
            d.b.a.a.h.g.h emptyHolder = d.b.a.a.h.g.s.f;
            // flowParams.e is the products collection checked below. Whether it is empty decides
            // the p gate and whether API version 17 can be chosen.
            flowParams.e = d.b.a.a.h.g.b_2.i;
            BillingClient client = mainActivity.billingClient;
            // With no billing client the method returns silently, without calling clientImpl.d.
            if (client != null) {
                d.a.a.a.c_2 clientImpl = (d.a.a.a.c_2) client;
                BillingResult response;
                // The labelled blocks route the outcome. break done keeps the response already
                // set, and break disconnected falls through to t.l. A return skips clientImpl.d
                // because the flow either started or its error was already passed on.
                done:
                {
                    disconnected:
                    {
                        // When clientImpl.b() is false, control leaves the disconnected block and
                        // the response becomes t.l.
                        if (clientImpl.b()) {
                            // skus is a fresh copy of flowParams.f and is the source for every
                            // per-SKU extra below.
                            ArrayList skus = new ArrayList<>();
                            skus.addAll(flowParams.f);
                            d.b.a.a.h.g.s products = flowParams.e;
                            Iterator iterator = skus.iterator();
                            // Only the first SKU and first product are read here. The first SKU
                            // supplies the product id and type handed to the callable.
                            SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                            d.b.a.a.h.g.q productIterator = (d.b.a.a.h.g.q) products.iterator();
                            d.a.a.a.e_2.a firstProduct = (d.a.a.a.e_2.a) (productIterator.hasNext() ? productIterator.next() : null);
                            if (firstSku == null) {
                                Objects.requireNonNull(firstProduct);
                                throw null;
                            }
                            String productId = firstSku.b.optString("productId");
                            String skuType = firstSku.a();
                            // Checks run in order, and the first one that fails picks the
                            // response: t.n for a subs SKU without h, t.h for extra parameters
                            // without j, and t.o for several SKUs without o.
                            if (skuType.equals("subs") && !clientImpl.h) {
                                d.b.a.a.h.g.i.f("BillingClient", "Current client doesn't support subscriptions.");
                                response = d.a.a.a.t.n;
                            } else if (!(flowParams.b == null && flowParams.c == null && flowParams.d.b == 0
                                    && !flowParams.a && !flowParams.g) && !clientImpl.j) {
                                d.b.a.a.h.g.i.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                response = d.a.a.a.t.h;
                            } else if (skus.size() > 1 && !clientImpl.o) {
                                d.b.a.a.h.g.i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                response = d.a.a.a.t.o;
                            } else {
                                // Proceeds when flowParams.e is empty or p is set. Otherwise
                                // execution falls past this block, logs, and reports t.q.
                                if (products.isEmpty() || clientImpl.p) {
                                    Activity launchingActivity;
                                    Callable callable;
                                    // With j set, the request carries an extras Bundle and an API
                                    // version. Without it, callable k gets only the product id and
                                    // type.
                                    if (clientImpl.j) {
                                        boolean pendingSupported = clientImpl.k;
                                        boolean pendingEnabled = clientImpl.q;
                                        boolean alternativeBilling = clientImpl.r;
                                        String libraryVersion = clientImpl.b;
                                        int ignored = d.b.a.a.h.g.i.a;
                                        Bundle extraParams = new Bundle();
                                        // The library version from clientImpl.b is always sent.
                                        // Every other key is added only when it has a value, so
                                        // absent keys leave the defaults.
                                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                        int prorationMode = flowParams.d.b;
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            extraParams.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            extraParams.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            extraParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is sent only when both k and q
                                        // are true.
                                        if (pendingSupported && pendingEnabled) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBilling) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }
                                        ArrayList<String> additionalSkus;
                                        ArrayList<String> additionalSkuTypes;
                                        // The per-SKU lists stay aligned by index, with one entry
                                        // per SKU even when the value is empty. Each list is sent
                                        // only if at least one entry is non-empty.
                                        // skuDetailsTokens differs: it collects only the non-empty
                                        // tokens.
                                        if (!skus.isEmpty()) {
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            boolean hasOfferIdTokens = false;
                                            boolean hasOfferIds = false;
                                            boolean hasOfferTypes = false;
                                            boolean hasSerializedDocIds = false;
                                            for (SkuDetails details : (ArrayList<SkuDetails>) skus) {
                                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                    detailsTokens.add(details.b.optString("skuDetailsToken"));
                                                }
                                                // Falls back to the offer_id_token key when
                                                // offerIdToken is missing or empty.
                                                String offerIdToken = details.b.optString("offerIdToken");
                                                if (offerIdToken.isEmpty()) {
                                                    offerIdToken = details.b.optString("offer_id_token");
                                                }
                                                String offerId = details.b.optString("offer_id");
                                                // optInt gives 0 for a missing key, so hasOfferTypes
                                                // stays false unless some SKU has a nonzero
                                                // offer_type.
                                                int optInt = details.b.optInt("offer_type");
                                                String serializedDocId = details.b.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(optInt));
                                                hasOfferTypes |= optInt != 0;
                                                hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                                serializedDocIds.add(serializedDocId);
                                            }
                                            // Both branches launch from the main activity.
                                            // launchingActivity names the activity whose intent is
                                            // read and from which the purchase screen starts.
                                            launchingActivity = mainActivity;
                                            if (!detailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (hasOfferIdTokens) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferIds) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferTypes) {
                                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasSerializedDocIds) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            // The first SKU goes through the callable, so only
                                            // SKUs from index 1 onward are listed. For example,
                                            // three SKUs give two entries in each of
                                            // additionalSkus and additionalSkuTypes.
                                            if (skus.size() > 1) {
                                                additionalSkus = new ArrayList<>(skus.size() - 1);
                                                additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                                for (int index = 1; index < skus.size(); index++) {
                                                    additionalSkus.add(((SkuDetails) skus.get(index)).b.optString("productId"));
                                                    additionalSkuTypes.add(((SkuDetails) skus.get(index)).a());
                                                }
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            launchingActivity = mainActivity;
                                            additionalSkus = new ArrayList<>(products.size() - 1);
                                            additionalSkuTypes = new ArrayList<>(products.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            if (products.size() > 0) {
                                                Objects.requireNonNull((d.a.a.a.e_2.a) products.get(0));
                                                throw null;
                                            }
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // An offer-id-token list requires m. Without it the flow
                                        // stops with t.p before anything is submitted.
                                        if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.m) {
                                            response = d.a.a.a.t.p;
                                            break done;
                                        }
                                        boolean hasSkuPackageName;
                                        // hasSkuPackageName records whether the first SKU's b() is
                                        // non-empty. It feeds the API version choice below.
                                        if (!TextUtils.isEmpty(firstSku.b())) {
                                            extraParams.putString("skuPackageName", firstSku.b());
                                            hasSkuPackageName = true;
                                        } else {
                                            if (firstProduct != null) {
                                                throw null;
                                            }
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("accountName", null);
                                        }
                                        // Proxy details come from the launching activity's own
                                        // intent. A null intent is only logged, and the launch
                                        // continues without proxy keys.
                                        Intent intent = launchingActivity.getIntent();
                                        if (intent == null) {
                                            d.b.a.a.h.g.i.f("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                            extraParams.putString("proxyPackage", stringExtra);
                                            try {
                                                extraParams.putString("proxyPackageVersion",
                                                        clientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                extraParams.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Picks the highest version the flags allow: 17 when p is
                                        // set and products exist, otherwise 15 when n is set and a
                                        // package name was sent, otherwise 9 with k, otherwise 6.
                                        // For example, n true, hasSkuPackageName true and empty
                                        // products give 15.
                                        int apiVersion = clientImpl.p && !products.isEmpty() ? 17
                                                : clientImpl.n && hasSkuPackageName ? 15 : clientImpl.k ? 9 : 6;
                                        // Callable j carries the API version, the first product id
                                        // and type, the flow params and the extras. Its result is
                                        // read below as a Bundle.
                                        callable = new d.a.a.a.j(clientImpl, apiVersion, productId, skuType, flowParams, extraParams);
                                    } else {
                                        launchingActivity = mainActivity;
                                        callable = new d.a.a.a.k(clientImpl, productId, skuType);
                                    }
                                    Future future = clientImpl.g(callable, 5000L, null, clientImpl.c);
                                    try {
                                        // Blocks the calling thread for up to 5000 ms waiting for
                                        // the Bundle.
                                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = d.b.a.a.h.g.i.a(bundle, "BillingClient");
                                        String debugMessage = d.b.a.a.h.g.i.d(bundle, "BillingClient");
                                        // A nonzero code is wrapped with the Bundle's debug
                                        // message and handed to clientImpl.d. The method then
                                        // returns, so the shared call at the end does not report a
                                        // second result.
                                        if (responseCode != 0) {
                                            d.b.a.a.h.g.i.f("BillingClient",
                                                    "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult errorResult = new BillingResult();
                                            errorResult.responseCode = responseCode;
                                            errorResult.debugMessage = debugMessage;
                                            clientImpl.d(errorResult);
                                            return;
                                        }
                                        // Any failure from here on, such as a different type under
                                        // BUY_INTENT or startActivity throwing, is caught by the
                                        // general handler below and reported as t.l.
                                        Intent intent = new Intent(launchingActivity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                        launchingActivity.startActivity(intent);
                                    } catch (TimeoutException | CancellationException e) {
                                        d.b.a.a.h.g.i.g("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", e);
                                        response = d.a.a.a.t.m;
                                        break done;
                                    } catch (Exception e) {
                                        d.b.a.a.h.g.i.g("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", e);
                                        break disconnected;
                                    }
                                    BillingResult okResult = d.a.a.a.t.k;
                                    return;
                                }
                                d.b.a.a.h.g.i.f("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                response = d.a.a.a.t.q;
                            }
                            break done;
                        }
                    }
                    response = d.a.a.a.t.l;
                }
                // Single exit for every rejection chosen above. The success path and the
                // nonzero-code path return before reaching it.
                clientImpl.d(response);
            }
        }
    }
}
