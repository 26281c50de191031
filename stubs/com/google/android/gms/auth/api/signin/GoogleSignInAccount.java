// Stand-in for Play services' GoogleSignInAccount: an account of the device's AccountManager (no real ID token).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email, displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() { return email; }
    /**
     * Holds the e-mail's part before @, not a profile's given name.
     */
    public String getGivenName() { return displayName; }
    public String getFamilyName() { return ""; }
    /** Stand-in token: the e-mail itself. */
    public String getIdToken() { return email; }
}
