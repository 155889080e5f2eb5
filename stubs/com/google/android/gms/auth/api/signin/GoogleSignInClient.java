// Stand-in for the Play services GoogleSignInClient: the sign-in screen's intent and silent sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

public final class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }

    /** Succeeds with the remembered account; fails when there is none on the device. */
    public Task<GoogleSignInAccount> silentSignIn() {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            source.setResult(account);
        } else {
            // Fails with IllegalStateException; Play services fails it with an ApiException.
            source.setException(new IllegalStateException("Sign-in required"));
        }
        return source.task;
    }

}
