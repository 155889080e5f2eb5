// Stand-in for the Play services Auth entry point: reads the sign-in screen's result.
package com.google.android.gms.auth.api;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {

        /** The result in the sign-in screen's result intent; null for no intent. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return null;
            }
            int status = data.getIntExtra(SignInActivity.EXTRA_STATUS, Status.SIGN_IN_FAILED);
            String name = data.getStringExtra(SignInActivity.EXTRA_ACCOUNT);
            if (status != Status.SUCCESS || name == null) {
                return new GoogleSignInResult(new Status(status == Status.SUCCESS ? Status.SIGN_IN_FAILED : status), null);
            }
            return new GoogleSignInResult(new Status(status), new GoogleSignInAccount(new Account(name, GoogleSignIn.ACCOUNT_TYPE)));
        }

    }

}
