/*
 * Describes a user as returned by the remote API, parsed by a Moshi-generated adapter that maps
 * each snake_case JSON key to a property, and adds helpers that turn the raw counters into display
 * strings through NumberFormatter.
 */
package tiktok.video.app.data.user.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.NumberFormatter

/**
 * Keep stops minification from removing the class the generated adapter builds. With generated
 * adapters, a missing key takes the declared default, while an explicit null in a non-null field
 * such as following fails parsing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserRS(
    @Json(name = "id")
    val id: Int,

    @Json(name = "uid")
    val uid: String,

    @Json(name = "username")
    val username: String,

    @Json(name = "display_name")
    val displayName: String,

    @Json(name = "bio")
    val bio: String?,

    @Json(name = "gender")
    val gender: String?,

    @Json(name = "email")
    val email: String?,

    @Json(name = "is_email_verified")
    val isEmailVerified: Boolean?,

    @Json(name = "phone_number")
    val phoneNumber: String?,

    @Json(name = "profile_pic")
    val profilePic: String?,

    @Json(name = "cover_image")
    val coverImage: String?,

    @Json(name = "following")
    val following: Boolean = false,

    @Json(name = "verified")
    val verified: Boolean = false,

    @Json(name = "original")
    val original: Boolean = false,

    @Json(name = "popular")
    val popular: Boolean = false,

    @Json(name = "disabled")
    val disabled: Boolean? = false,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?,

    @Json(name = "deleted_at")
    val deletedAt: String?,

    @Json(name = "followers_count")
    val followersCount: Long = 0,

    @Json(name = "followings_count")
    val followingsCount: Long = 0,

    @Json(name = "videos_count")
    val videosCount: Long = 0,

    @Json(name = "video_likes_count")
    val videoLikesCount: Long? = 0,

    @Json(name = "video_views_count")
    val videoViewsCount: Long? = 0,

    @Json(name = "is_user_block")
    val isUserBlock: Boolean = false,

    @Json(name = "can_user_unblock")
    val canUserUnblock: Boolean = true,

    ) {
    // Each count helper passes its raw counter to NumberFormatter.formatCount and returns the
    // result; being functions rather than constructor properties, they are not read from or
    // written to JSON.
    fun followerCount(): String = NumberFormatter.formatCount(followersCount)

    fun followingCount(): String = NumberFormatter.formatCount(followingsCount)

    // videoLikesCount is nullable, so an explicit null from the API reaches formatCount as null;
    // viewCount does the same with videoViewsCount.
    fun likeCount(): String = NumberFormatter.formatCount(videoLikesCount)

    fun videoCount(): String = NumberFormatter.formatCount(videosCount)

    fun viewCount(): String = NumberFormatter.formatCount(videoViewsCount)

}
