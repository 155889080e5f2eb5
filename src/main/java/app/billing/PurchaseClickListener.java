package app.billing;

import android.view.View;

import com.galveto.numbershuffle.MainActivity;

import app.payments.PaymentClient;

public final class PurchaseClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PurchaseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PaymentClient client = activity.billingClient;
        if (client != null) {
            client.connect(new RemoveAdsSetupListener(activity));
        }
    }
}
