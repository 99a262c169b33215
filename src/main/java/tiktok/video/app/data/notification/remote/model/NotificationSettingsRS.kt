package tiktok.video.app.data.notification.remote.model

import androidx.annotation.Keep
import ee.Json
import ee.JsonClass

/**
 * Wrapper for a response whose payload sits under "data".
 */
@JsonClass(generateAdapter = true)
@Keep
data class NotificationSettingsRS(@Json(name = "data") val data: NotificationSettingsDataRS)
