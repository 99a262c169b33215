// Stand-in for Firebase Auth's phone credential: a code and the verification it answers.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
  private final String verificationId;
  private final String code;

  PhoneAuthCredential(String verificationId, String code) {
    this.verificationId = verificationId;
    this.code = code;
  }

  @Override
  FirebaseUser signIn() {
    String phone = PhoneAuthProvider.phoneFor(verificationId, code);
    if (phone == null) return null;
    // Firebase assigns its own uid; here it is the phone's digits.
    return new FirebaseUser("phone-" + phone.replaceAll("[^0-9]", ""), null, null, phone);
  }
}
