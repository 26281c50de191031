// Stand-in for Firebase's AuthCredential: holds the (stand-in) Google ID token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) { this.idToken = idToken; }
}
