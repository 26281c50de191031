// Stand-in for Play services' GoogleSignIn: reads the account back from the sign-in intent's result.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ignores the options, unlike Play services; the account comes only from the result intent's
 * "email" extra.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) return Tasks.forException(new Exception("No Google account"));
        return Tasks.forResult(new GoogleSignInAccount(email, data.getStringExtra("displayName")));
    }
}
