// Stand-in for Firebase Auth's Google provider: a Google id token (from Google Sign-In) signs in
// the account it names; the stand-in can't verify it with Google. A token in Google's JWT form
// gives the user its payload's account (sub), name and email; any other token is the same user
// each time, with no name.
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAuthProvider {
  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new AuthCredential() {
      @Override
      FirebaseUser signIn() {
        // Only the id token is used here; Firebase also accepts an access token alone, which here
        // fails.
        if (idToken == null || idToken.isEmpty()) return null;
        JSONObject claims = claims(idToken);
        // Firebase assigns its own uid; this one hashes the sub claim.
        String uid = "google-" + Integer.toHexString(claims.optString("sub", idToken).hashCode());
        return new FirebaseUser(uid, claims.optString("name", null), claims.optString("email", uid + "@gmail.example"), null);
      }
    };
  }

  /** The payload of a JWT ("header.payload.signature"), or no claims. */
  private static JSONObject claims(String idToken) {
    String[] parts = idToken.split("\\.", -1);
    if (parts.length != 3) return new JSONObject();
    try {
      return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
    } catch (IllegalArgumentException | JSONException e) {
      return new JSONObject();
    }
  }
}
