// Stand-in for Firebase's AuthResult: the outcome of a successful sign-in (no members used).
package com.google.firebase.auth;

public class AuthResult {
}
