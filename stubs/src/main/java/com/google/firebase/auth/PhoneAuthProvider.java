// Stand-in for Firebase Auth's phone verification: no SMS is sent; the six-digit code is logged
// and kept in SENT_CODES (phone number to last code), the phone's inbox for tests. The callbacks
// hear onCodeSent on the main thread, or onVerificationFailed for a number that is too short.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.FirebaseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class PhoneAuthProvider {
  public static final Map<String, String> SENT_CODES = new HashMap<>();
  private static final Map<String, String[]> VERIFICATIONS = new HashMap<>();
  private static final Random RANDOM = new Random();

  public static void verifyPhoneNumber(PhoneAuthOptions options) {
    String phone = options.phoneNumber == null ? "" : options.phoneNumber;
    Handler main = new Handler(Looper.getMainLooper());
    // A number with fewer than six digits fails here; Firebase checks the number on its server
    // instead.
    if (phone.replaceAll("[^0-9]", "").length() < 6) {
      main.post(() -> options.callbacks.onVerificationFailed(
          new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is invalid.")));
      return;
    }
    String code = String.format("%06d", RANDOM.nextInt(1_000_000));
    String verificationId = UUID.randomUUID().toString();
    synchronized (VERIFICATIONS) {
      VERIFICATIONS.put(verificationId, new String[] {phone, code});
      SENT_CODES.put(phone, code);
    }
    Log.i("PhoneAuthProvider", "SMS to " + phone + ": " + code);
    // onVerificationCompleted is never called here, though Firebase calls it on instant
    // verification or automatic SMS retrieval; the resend token is also ignored.
    main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
  }

  public static PhoneAuthCredential getCredential(String verificationId, String code) {
    return new PhoneAuthCredential(verificationId, code);
  }

  /** The phone number [verificationId] was sent to, when [code] is the code sent; else null. */
  static String phoneFor(String verificationId, String code) {
    synchronized (VERIFICATIONS) {
      String[] sent = VERIFICATIONS.get(verificationId);
      return sent != null && sent[1].equals(code) ? sent[0] : null;
    }
  }

  public static class ForceResendingToken {}

  public abstract static class OnVerificationStateChangedCallbacks {
    public void onCodeSent(String verificationId, ForceResendingToken token) {}

    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(FirebaseException e);
  }
}
