/*
 * Holds one video's locally stored fields as an immutable value: media URLs, counters, flags,
 * sharing settings and timestamps, with sound and user referenced only by id.
 */
package tiktok.video.app.data.video.local.model

import androidx.annotation.Keep

@Keep
data class VideoEntity(

    val id: Int,

    val url: String,

    val hlsUrl: String?,

    val description: String,

    val thumbnail: String,

    val isLiked: Boolean,

    val likesCount: Long,

    val commentsCount: Long,

    val sharesCount: Long,

    val gif: String,

    val isPrivate: Boolean,

    val isPinned: Boolean,

    val commentsAllowed: Boolean,

    val duetsAllowed: Boolean,

    val viewsCount: Long,

    val userId: Int,

    val soundId: Int,

    val isOriginalSound: Boolean,

    val isDuet: Boolean,

    val promoLink: String?,

    val createdAt: String?,

    val updatedAt: String?,

    val deletedAt: String?,

    val timestamp: Long
)
