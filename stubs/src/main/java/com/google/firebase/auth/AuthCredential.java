// Stand-in for Firebase Auth's credential: gives the user it signs in, or null when refused.
package com.google.firebase.auth;

public abstract class AuthCredential {
  abstract FirebaseUser signIn();
}
