/*
 * Holds one hashtag record bound to snake_case JSON keys: id, tag text, video, view and like
 * counts, timestamps and linked competitions.
 */
package tiktok.video.app.data.hashtag.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tiktok.video.app.data.competition.remote.model.CompetitionRS

/**
 * Only id and the three timestamps lack defaults; the adapter's mask bits 1 to 4 and 8 select the
 * other defaults.
 */
@JsonClass(generateAdapter = true)
@Keep
data class HashTagRS(
    @Json(name = "id") val id: Int,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "videos_count") val videosCount: Long = 0L,
    @Json(name = "video_views_count") val videoViewsCount: Long = 0,
    @Json(name = "video_likes_count") val videoLikesCount: Long = 0,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "competitions") val competitions: List<CompetitionRS>? = emptyList()
)
