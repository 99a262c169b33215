/*
 * Holds one badge as read from the remote JSON. Each property maps to one JSON key, and all of
 * them are nullable. Only flag has a default, false, which is used when the key is absent.
 */
package tiktok.video.app.data.userbadge.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BadgeRS(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "image_url") val badgeUrl: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "flag") val flag: Boolean? = false,
    @Json(name = "user_badge_guidelines") val guidelines: List<GuidelineRS>?,
)
