/*
 * Wraps the notification settings payload found under the JSON key "data" for Moshi.
 */
package tiktok.video.app.data.notification.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationSettingsRS(@Json(name = "data") val data: NotificationSettingsDataRS)
