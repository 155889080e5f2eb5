// Stand-in for Play services Google sign-in: signs in a Google account of the device and remembers it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class GoogleSignIn {

    public static final String ACCOUNT_TYPE = "com.google";
    private static final String PREFS = "google_sign_in";
    private static final String KEY_ACCOUNT = "account";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The options are ignored here; the Play services client signs in with the ones given.
        return new GoogleSignInClient(context);
    }

    /** The remembered account, while it is still a Google account of the device; else null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, null);
        if (name == null) {
            return null;
        }
        for (Account account : AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)) {
            if (account.name.equals(name)) {
                return new GoogleSignInAccount(account);
            }
        }
        return null;
    }

    static void remember(Context context, String name) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ACCOUNT, name).apply();
    }

}
