// Stand-in for One Tap's sign-in request (play-services-auth): the chooser of the SignInClient
// stand-in offers a Google id token whatever the options, so the request keeps none of them.
package com.google.android.gms.auth.api.identity;

public class BeginSignInRequest {
  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
      return this;
    }

    public Builder setAutoSelectEnabled(boolean enabled) {
      return this;
    }

    public BeginSignInRequest build() {
      return new BeginSignInRequest();
    }
  }

  public static class GoogleIdTokenRequestOptions {
    public static Builder builder() {
      return new Builder();
    }

    public static class Builder {
      public Builder setSupported(boolean supported) {
        return this;
      }

      public Builder setServerClientId(String serverClientId) {
        return this;
      }

      public Builder setFilterByAuthorizedAccounts(boolean filter) {
        return this;
      }

      public GoogleIdTokenRequestOptions build() {
        return new GoogleIdTokenRequestOptions();
      }
    }
  }
}
