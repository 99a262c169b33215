// Stand-in for One Tap's begin-sign-in result (play-services-auth): the account chooser's
// PendingIntent (see SignInClient).
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public class BeginSignInResult {
  private final PendingIntent pendingIntent;

  BeginSignInResult(PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }

  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }
}
