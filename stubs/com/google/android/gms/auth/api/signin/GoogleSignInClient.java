// Stand-in for Play services' GoogleSignInClient: the "picker" intent carries the device's first Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Unlike Play services, no picker is shown: the intent carries the first "com.google" account, and
 * signOut does nothing.
 */
public class GoogleSignInClient {
    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final Context context;

    GoogleSignInClient(Context context) { this.context = context; }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length > 0) {
            String email = accounts[0].name;
            intent.putExtra("email", email);
            intent.putExtra("displayName", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        }
        return intent;
    }

    public Task<Void> signOut() { return Tasks.forResult(null); }
}
