package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.user.remote.model.UserRS

/**
 * Represent a video item.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VideoRS(
    @Json(name = "id") val id: Int,
    @Json(name = "description") val description: String?,
    @Json(name = "url") val url: String,
    @Json(name = "hlsurl") val hlsUrl: String?,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "gif") val gif: String,
    @Json(name = "liked") val liked: Boolean,
    @Json(name = "is_private") val isPrivate: Boolean,
    @Json(name = "is_pinned") val isPinned: Boolean,
    @Json(name = "comments_allowed") val commentsAllowed: Boolean,
    @Json(name = "duets_allowed") val duetsAllowed: Boolean,
    @Json(name = "likes_count") val likesCount: Long = 0,
    @Json(name = "comments_count") val commentsCount: Long = 0,
    @Json(name = "views_count") val viewsCount: Long = 0,
    @Json(name = "shares_count") val sharesCount: Long = 0,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "user") val user: UserRS?,
    @Json(name = "sound_id") val soundId: Int,
    @Json(name = "is_original_sound") val isOriginalSound: Boolean,
    @Json(name = "sound") val sound: SoundRS?,
    @Json(name = "is_duet") val isDuet: Boolean,
    @Json(name = "promo_link") val promoLink: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?
)
