// Stand-in for Google Identity Services' entry point (play-services-auth), whose sign-in needs
// Play services, which this host lacks: gives the plain sign-in client of SignInClient.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
  private Identity() {}

  public static SignInClient getSignInClient(Activity activity) {
    return new SignInClient(activity);
  }
}
