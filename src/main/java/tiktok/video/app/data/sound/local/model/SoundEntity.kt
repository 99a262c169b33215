/*
 * Holds a sound's details; only id, userId and duration are non-nullable, so every other field may
 * be null.
 */
package tiktok.video.app.data.sound.local.model

import androidx.annotation.Keep

@Keep
data class SoundEntity(
    val id: Int,
    val name: String?,
    val description: String?,
    val url: String?,
    val thumbnail: String?,
    val isOriginal: Boolean?,
    val userId: Int,
    val isLiked: Boolean?,
    val likesCount: Long?,
    val videosCount: Long?,
    val duration: Long,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?
)
