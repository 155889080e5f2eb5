// Stand-in for the Play Billing library's client implementation: connects to the store, runs its
// calls on a background executor with time-outs and answers on the main thread.
package d.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.FakeStore;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class c_2 extends BillingClient {
    // The purchases listener of the client that connected last; ProxyBillingActivity reports to it.
    public static volatile PurchasesUpdatedListener live;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    // Supported by the store (API 17): subscriptions, extra buy params, pending purchases, offer
    // tokens, sku package names, multi-item buys, product details. q: pending purchases enabled.
    public volatile boolean h, j, k, m, n, o, p, q, r;
    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;
    private ExecutorService executor;

    public c_2(Context context, boolean pendingPurchases, PurchasesUpdatedListener listener) {
        this.e = context.getApplicationContext();
        this.q = pendingPurchases;
        this.listener = listener;
    }

    @Override
    public void startConnection(d_2 setupListener) {
        live = listener;
        Callable<Void> connect = () -> {
            connected = FakeStore.isBillingSupported(17, e.getPackageName(), "inapp") == 0;
            h = j = k = m = n = o = p = connected;
            post(() -> setupListener.b(connected ? t.k : new BillingResult(3, "The store does not support this billing version.")));
            return null;
        };
        if (g(connect, 30000L, () -> setupListener.b(t.m), c) == null) {
            setupListener.b(e());
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        String token = params.getPurchaseToken();
        if (!b() || TextUtils.isEmpty(token)) {
            ackListener.onBillingResult(b() ? new BillingResult(5, "No purchase token given.") : t.l);
            return;
        }
        Callable<Void> acknowledge = () -> {
            Bundle answer = FakeStore.acknowledgePurchase(e.getPackageName(), token);
            BillingResult result = d.b.a.a.h.g.i.b(answer, "BillingClient");
            post(() -> ackListener.onBillingResult(result));
            return null;
        };
        if (g(acknowledge, 30000L, () -> ackListener.onBillingResult(t.m), c()) == null) {
            ackListener.onBillingResult(e());
        }
    }

    public boolean b() {
        return connected;
    }

    public Handler c() {
        return c;
    }

    // Hands a result, with no purchases, to the purchases listener on the main thread.
    public void d(BillingResult result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    public BillingResult e() {
        return connected ? t.j : t.l;
    }

    // Runs the call in the background; if it is not done in time it is cancelled and onTimeout
    // runs on the handler. Null when the call cannot be started.
    public synchronized <T> Future<T> g(Callable<T> callable, long timeout, Runnable onTimeout, Handler handler) {
        try {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(d.b.a.a.h.g.i.a, runnable -> {
                    Thread thread = new Thread(runnable, "BillingClient");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            Future<T> future = executor.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    d.b.a.a.h.g.i.f("BillingClient", "A store call ran past its time-out and was cancelled.");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeout * 0.95));
            return future;
        } catch (Exception ex) {
            d.b.a.a.h.g.i.g("BillingClient", "A store call could not be started.", ex);
            return null;
        }
    }

    // Posts a background call's answer to the main thread, unless the call was cancelled.
    void post(Runnable answer) {
        if (!Thread.currentThread().isInterrupted()) {
            c.post(answer);
        }
    }
}
