/*
 * Holds a user's notification preferences as returned by the server, with one Boolean per category
 * whose JSON name matches a NotificationType key. The flags are var so callers can change them in
 * place, and any flag the JSON omits defaults to false.
 */
package tiktok.video.app.data.notification.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationSettingsDataRS(
    @Json(name = "id") val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "all") var all: Boolean = false,
    @Json(name = "likes") var likes: Boolean = false,
    @Json(name = "comments") var comments: Boolean = false,
    @Json(name = "mentions") var mentions: Boolean = false,
    @Json(name = "hashtags") var hashtags: Boolean = false,
    @Json(name = "followers") var followers: Boolean = false,
    @Json(name = "competition") var competition: Boolean = false,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = "",
)
