// Stand-in for Firebase's FirebaseAuth: signs in locally with any credential that carries a token.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null) return Tasks.forException(new Exception("Invalid credential"));
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {}
}
