// Stand-in for One Tap's sign-in credential (play-services-auth): the Google id token the
// SignInClient stand-in read from the chooser's answer.
package com.google.android.gms.auth.api.identity;

public class SignInCredential {
  private final String googleIdToken;

  SignInCredential(String googleIdToken) {
    this.googleIdToken = googleIdToken;
  }

  public String getGoogleIdToken() {
    return googleIdToken;
  }
}
