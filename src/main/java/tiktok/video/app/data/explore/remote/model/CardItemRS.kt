/*
 * Describes one card item as it arrives in JSON, mapping snake_case keys such as type_id,
 * deep_link and click_count to camelCase properties. It carries display text, media links for
 * images, GIFs, sounds, videos and thumbnails, a deep link, and date fields that are kept as raw
 * strings and never parsed.
 */
package tiktok.video.app.data.explore.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id must be present. When they are missing, order falls back to 0, status to false and
 * cardId to -1, and every other field may be absent or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CardItemRS(
    @Json(name = "id")
    val id: Int,

    @Json(name = "name")
    val name: String?,

    @Json(name = "text")
    val text: String?,

    @Json(name = "type")
    val type: String?,

    @Json(name = "order")
    val order: Int = 0,

    @Json(name = "title")
    val title: String?,

    @Json(name = "status")
    val status: Boolean = false,

    @Json(name = "type_id")
    val typeId: Int?,

    @Json(name = "card_id")
    val cardId: Int = -1,

    @Json(name = "category")
    val category: String?,

    @Json(name = "end_date")
    val endDate: String?,

    @Json(name = "deep_link")
    val deepLink: String?,

    @Json(name = "image_url")
    val imageUrl: String?,

    @Json(name = "gif_url")
    val gifUrl: String?,

    @Json(name = "sound_url")
    val soundUrl: String?,

    @Json(name = "video_url")
    val videoUrl: String?,

    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "deleted_at")
    val deletedAt: String?,

    @Json(name = "start_date")
    val startDate: String?,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "click_count")
    val clickCount: Int?,

    @Json(name = "deployed_date")
    val deployedDate: String?,
)
