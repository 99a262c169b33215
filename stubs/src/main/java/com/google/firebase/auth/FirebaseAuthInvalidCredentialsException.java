// Stand-in for Firebase Auth's wrong-credential failure (a wrong or unknown code).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Extends FirebaseException directly; the real class extends FirebaseAuthException.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
  private final String errorCode;

  public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
