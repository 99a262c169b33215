/*
 * Describes one sound as the remote API sends it, mapping each snake_case JSON key to a property.
 * The id, is_original and user_id keys must be present and non-null, while liked and the two
 * counts fall back to false and 0 when absent.
 */
package tiktok.video.app.data.sound.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tiktok.video.app.data.user.remote.model.UserRS

@JsonClass(generateAdapter = true)
@Keep
data class SoundRS(
    @Json(name = "id") val id: Int,

    @Json(name = "name") val name: String?,

    @Json(name = "description") val description: String?,

    @Json(name = "url") val url: String?,

    @Json(name = "thumbnail") val thumbnail: String?,

    @Json(name = "is_original") val isOriginal: Boolean,

    @Json(name = "user_id") val userId: Int,

    @Json(name = "user") val user: UserRS?,

    @Json(name = "liked") val liked: Boolean = false,

    @Json(name = "likes_count") val likesCount: Long = 0,

    @Json(name = "videos_count") val videosCount: Long = 0,

    @Json(name = "duration") val duration: Long?,

    @Json(name = "created_at") val createdAt: String?,

    @Json(name = "updated_at") val updatedAt: String?,

    @Json(name = "deleted_at") val deletedAt: String?,
)
