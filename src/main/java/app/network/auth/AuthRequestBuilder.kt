/*
 * Answers an authentication challenge by repeating the failed request once, using the stored
 * refresh token as its bearer credential.
 */
package app.network.auth

import app.user.data.UserApi
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AuthRequestBuilder(private val userRepository: dagger.Lazy<UserApi>) : Authenticator {

    // Retries once with the refresh token; gives up when none is stored
    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request was already a retry, so returning null stops further
        // attempts and hands the failed response back.
        if (response.priorResponse != null) return null
        // header() replaces any existing Authorization value rather than appending a second one.
        return userRepository.get().getRefreshToken()?.let {
            response.request
                .newBuilder()
                .header("Authorization", "Bearer $it")
                .build()
        }
    }

}
