// Stand-in for Firebase Auth's Google provider: a Google id token (from Google Sign-In) signs in
// the user it names; the stand-in can't verify it with Google, so the same token is the same user.
package com.google.firebase.auth;

public class GoogleAuthProvider {
  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential() {
      @Override
      FirebaseUser signIn() {
        if (idToken == null || idToken.isEmpty()) return null;
        String uid = "google-" + Integer.toHexString(idToken.hashCode());
        return new FirebaseUser(uid, null, uid + "@gmail.example", null);
      }
    };
  }
}
