/*
 * Login request body that Moshi serializes, with each property sent under the snake_case key given
 * in its @Json name. Email, phone number, photo URL, push token and username may be null. Username
 * defaults to null, so callers can leave it out.
 */
package tiktok.video.app.data.user.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginRQ(
    @Json(name = "uid") val uid: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "email") val email: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "is_email_verified") val isEmailVerified: Boolean,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "device_type") val deviceType: String,
    @Json(name = "device_manufacturer") val manufacturer: String,
    @Json(name = "device_product") val deviceProduct: String,
    @Json(name = "device_model") val deviceModel: String,
    @Json(name = "device_os") val deviceOs: String,
    @Json(name = "os_version") val osVersion: String,
    @Json(name = "app_version") val appVersion: Int,
    @Json(name = "sign_up_type") val signUpType: String,
    @Json(name = "push_token") val pushToken: String?,
    @Json(name = "username") val username: String? = null
)
