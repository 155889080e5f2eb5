// Stand-in for the Play services sign-in screen: picks a Google account of the device.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.Status;

public final class SignInActivity extends Activity {

    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType(GoogleSignIn.ACCOUNT_TYPE);
        if (accounts.length == 0) {
            finishWith(RESULT_CANCELED, Status.SIGN_IN_FAILED, null);
            return;
        }
        // Leaving without picking an account cancels the sign-in.
        setResult(RESULT_CANCELED, result(Status.SIGN_IN_CANCELLED, null));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Account account : accounts) {
            Button button = new Button(this);
            button.setText(account.name);
            button.setOnClickListener(v -> {
                GoogleSignIn.remember(this, account.name);
                finishWith(RESULT_OK, Status.SUCCESS, account.name);
            });
            list.addView(button);
        }
        setContentView(list);
    }

    private void finishWith(int resultCode, int status, String accountName) {
        setResult(resultCode, result(status, accountName));
        finish();
    }

    private static Intent result(int status, String accountName) {
        return new Intent().putExtra(EXTRA_STATUS, status).putExtra(EXTRA_ACCOUNT, accountName);
    }

}
