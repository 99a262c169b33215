// Stand-in for Firebase Auth's phone verification request.
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
  final String phoneNumber;
  final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
  final PhoneAuthProvider.ForceResendingToken resendingToken;

  private PhoneAuthOptions(Builder builder) {
    phoneNumber = builder.phoneNumber;
    callbacks = builder.callbacks;
    resendingToken = builder.resendingToken;
  }

  /**
   * The auth instance is ignored here.
   */
  public static Builder newBuilder(FirebaseAuth auth) {
    return new Builder();
  }

  public static class Builder {
    private String phoneNumber;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    private PhoneAuthProvider.ForceResendingToken resendingToken;

    public Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    /**
     * The timeout is ignored here; Firebase waits this long for automatic SMS retrieval.
     */
    public Builder setTimeout(Long timeout, TimeUnit unit) {
      return this;
    }

    /**
     * The activity is ignored here; Firebase needs it for its reCAPTCHA fallback.
     */
    public Builder setActivity(Activity activity) {
      return this;
    }

    public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
      this.callbacks = callbacks;
      return this;
    }

    public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
      this.resendingToken = token;
      return this;
    }

    public PhoneAuthOptions build() {
      return new PhoneAuthOptions(this);
    }
  }
}
