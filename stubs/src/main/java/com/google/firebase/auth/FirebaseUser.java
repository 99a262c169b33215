// Stand-in for a signed-in Firebase user: its id token is "idtoken.<uid>.<issued-at millis>", the
// form the backend stand-in checks at confirmLogin and on every call.
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
  private final String uid;
  private final String displayName;
  private final String email;
  private final String phoneNumber;

  FirebaseUser(String uid, String displayName, String email, String phoneNumber) {
    this.uid = uid;
    this.displayName = displayName;
    this.email = email;
    this.phoneNumber = phoneNumber;
  }

  public String getUid() {
    return uid;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getEmail() {
    return email;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /**
   * Always null here, unlike Firebase, which gives the provider's photo URL.
   */
  public Uri getPhotoUrl() {
    return null;
  }

  /**
   * Any email counts as verified here, unlike Firebase.
   */
  public boolean isEmailVerified() {
    return email != null;
  }

  /** A fresh token on every call. */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    return Tasks.forResult(new GetTokenResult("idtoken." + uid + "." + System.currentTimeMillis()));
  }
}
