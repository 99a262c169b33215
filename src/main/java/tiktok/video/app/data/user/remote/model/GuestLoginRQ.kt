/*
 * Describes the device and user sent in a guest login request. Every property is nullable and
 * defaults to null, so callers may set only the fields they know, and parsing accepts any subset
 * of keys.
 */
package tiktok.video.app.data.user.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GuestLoginRQ(
    @Json(name = "device_id")
    val deviceId: String? = null,
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "device_type")
    val deviceType: String? = null,
    @Json(name = "device_manufacturer")
    val deviceManufacturer: String? = null,
    @Json(name = "device_product")
    val deviceProduct: String? = null,
    @Json(name = "device_model")
    val deviceModel: String? = null,
    @Json(name = "device_os")
    val deviceOs: String? = null,
    @Json(name = "os_version")
    val osVersion: String? = null,
    @Json(name = "push_token")
    val pushToken: String? = null,
)
