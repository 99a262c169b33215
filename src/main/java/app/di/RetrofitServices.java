/*
 * Helper with no instances. create fails fast with NullPointerException: the message is
 * retrofitName when the Retrofit instance is missing, and the caller's message when create returns
 * null.
 */
package app.di;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit service for the component's providers: the Retrofit instance and the created
 * service are each checked for null, the service with the message the provider gives.
 */
final class RetrofitServices {
  private RetrofitServices() {
  }

  static <T> T create(Retrofit retrofit, String retrofitName, Class<T> service, String message) {
    Objects.requireNonNull(retrofit, retrofitName);
    T created = retrofit.create(service);
    Objects.requireNonNull(created, message);
    return created;
  }
}
