package app.billing;

import com.galveto.numbershuffle.MainActivity;

import app.payments.PaymentResult;

public final class BillingResultListener {

    public final MainActivity activity;

    public BillingResultListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onBillingResult(PaymentResult result) {
        int code = result.responseCode;
        if (code == 7 || code == 0) {
            activity.setAdsRemoved(true);
        }
    }
}
