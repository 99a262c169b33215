// Stand-in for the One Tap sign-in client (play-services-auth). beginSignIn answers with a
// PendingIntent for the account chooser, which on a device is a Play services screen and here
// an Intent nothing handles. The chooser answers as on a device, with an activity result; its
// data names the chosen account (extras EXTRA_EMAIL, EXTRA_DISPLAY_NAME). The credential read from
// that answer holds a Google id token in the form Google issues, a JWT whose payload names the
// account (sub, email, name), unsigned.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Base64;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInClient {
  public static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.auth.api.identity.CHOOSE_ACCOUNT";
  public static final String EXTRA_EMAIL = "email";
  public static final String EXTRA_DISPLAY_NAME = "display_name";
  private final Activity activity;

  SignInClient(Activity activity) {
    this.activity = activity;
  }

  public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
    // This always succeeds and ignores the request, unlike the SDK, whose task fails when no
    // matching account or Play services is available.
    return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(activity, 0,
        new Intent(ACTION_CHOOSE_ACCOUNT), PendingIntent.FLAG_IMMUTABLE)));
  }

  /** The chosen account's credential; an answer without an account (a cancelled chooser) throws, as the SDK does. */
  public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
    String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
    if (email == null) throw new ApiException(Status.RESULT_CANCELED);
    try {
      // Here sub holds the email, where Google-issued tokens carry the account's numeric ID.
      JSONObject claims = new JSONObject().put("sub", email).put("email", email)
          .put("name", data.getStringExtra(EXTRA_DISPLAY_NAME));
      return new SignInCredential(part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String part(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }
}
