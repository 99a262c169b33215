// Stand-in for Firebase Authentication (no served package): one shared instance that keeps the
// signed-in user; signing out forgets it. Credentials come from PhoneAuthProvider (a code it sent)
// and GoogleAuthProvider (a Google id token); the user's id tokens are the form the backend
// stand-in accepts ("idtoken.<uid>.<issued-at millis>").
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  /** Signs in with [credential]; a phone code that was not sent for its verification fails. */
  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    // Resolves at once with no server check; the real call completes its task later, after
    // Firebase verifies the credential.
    FirebaseUser user = credential.signIn();
    if (user == null) {
      return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
          "ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
    }
    currentUser = user;
    return Tasks.forResult(new AuthResult(user));
  }

  public void signOut() {
    currentUser = null;
  }
}
