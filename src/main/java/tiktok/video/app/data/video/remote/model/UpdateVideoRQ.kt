/*
 * Request body holding four boolean video settings, each serialized under the snake_case JSON key
 * given by its @Json annotation.
 */
package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateVideoRQ(

    @Json(name = "duets_allowed")
    val duetsAllowed: Boolean,

    @Json(name = "is_private")
    val isPrivate: Boolean,

    @Json(name = "allow_comments")
    val allowComments: Boolean,

    @Json(name = "is_pinned")
    val isPinned: Boolean
)
