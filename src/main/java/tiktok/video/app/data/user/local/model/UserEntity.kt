/*
 * Holds one user's profile as an immutable value with identity strings, optional contact and media
 * fields, status flags and Long counters; data class equality compares every field.
 */
package tiktok.video.app.data.user.local.model

import androidx.annotation.Keep

@Keep
data class UserEntity(
    val id: Int,
    val uid: String,
    val username: String,
    val displayName: String,
    val bio: String?,
    val gender: String?,
    val email: String?,
    val isEmailVerified: Boolean,
    val phoneNumber: String?,
    val profilePic: String?,
    val coverImage: String?,
    val following: Boolean,
    val verified: Boolean,
    val original: Boolean,
    val popular: Boolean,
    val disabled: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val followersCount: Long,
    val followingsCount: Long,
    val videosCount: Long,
    val videoLikesCount: Long,
    val videoViewsCount: Long,
    val isUserBlock: Boolean,
    val canUserUnblock: Boolean
)
