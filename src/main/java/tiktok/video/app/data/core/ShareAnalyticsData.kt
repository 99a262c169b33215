/*
 * Share-tracking payload: three UTM values plus optional, mutable video id, sound id, hashtag and
 * username, mapped to snake_case JSON keys.
 */
package tiktok.video.app.data.core

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three UTM parameters have no defaults, so callers must pass them, even when they are null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ShareAnalyticsData(
    @Json(name = "utm_source")
    val utmSource: String?,
    @Json(name = "utm_medium")
    val utmMedium: String?,
    @Json(name = "utm_campaign")
    val utmCampaign: String?,
    @Json(name = "video_id")
    var videoId: Int? = null,
    @Json(name = "sound_id")
    var soundId: Int? = null,
    @Json(name = "hashtag")
    var hashtag: String? = null,
    @Json(name = "username")
    var username: String? = null
)
