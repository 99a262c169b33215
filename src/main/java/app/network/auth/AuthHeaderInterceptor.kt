/*
 * Adds client headers and a bearer token to each outgoing OkHttp request before passing it down
 * the chain. The version, admin and device headers go on only when the request has no App-Version
 * header yet. The Authorization header depends only on whether UserApi currently returns a token.
 */
package app.network.auth

import android.app.Application
import app.user.data.UserApi
import app.util.getDeviceId
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(val userRepository: dagger.Lazy<UserApi>, val application: Application) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val appVersionCode = "App-Version"
        val appVersionName = "App-Version-Name"
        val header = "adminkey"
        val headerValue = "YOUR_ADMIN_KEY"

        // Client metadata is only added when the request does not carry it yet
        if (chain.request().header(appVersionCode) == null) {
            requestBuilder.addHeader(appVersionCode, "85")
            requestBuilder.addHeader(appVersionName, "1.7.5")
            requestBuilder.addHeader(header, headerValue)
            requestBuilder.addHeader("Device-Id", getDeviceId(application))
        }
        // dagger.Lazy creates UserApi on the first request rather than at construction; with a
        // null token the request proceeds without an Authorization header.
        if (userRepository.get().getToken() != null) {
            requestBuilder.addHeader("Authorization", "Bearer ${userRepository.get().getToken()}")
        }

        return chain.proceed(requestBuilder.build())
    }
}
