// Stand-in for Firebase Authentication (no served package): one shared instance; signing out
// forgets the signed-in state. Sign-in itself belongs to the login stand-in.
package com.google.firebase.auth;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private boolean signedIn;

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public void signOut() {
    signedIn = false;
  }
}
