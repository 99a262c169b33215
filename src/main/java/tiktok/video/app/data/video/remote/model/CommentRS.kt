/*
 * Holds one comment as received from the server, mapped from mostly snake_case JSON keys by the
 * Moshi adapter that @JsonClass requests. commentableId, commentableType, both counts and liked
 * fall back to defaults when their keys are absent. The four nullable fields without defaults
 * accept null, and childComments nests further CommentRS values.
 */
package tiktok.video.app.data.video.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tiktok.video.app.data.user.remote.model.UserRS

@JsonClass(generateAdapter = true)
@Keep
data class CommentRS(
    @Json(name = "id") val id: Int,
    @Json(name = "body") val body: String,
    @Json(name = "commentable_id") val commentableId: Int = 0,
    @Json(name = "commentable_type") val commentableType: String = "",
    @Json(name = "child_comments_count") val childCommentsCount: Int = 0,
    @Json(name = "comments_likes_count") val commentsLikesCount: Int = 0,
    @Json(name = "parent_comment_id") val parentCommentId: Int?,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "user") val user: UserRS,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "liked") val liked: Boolean = false,
    @Json(name = "childComments") val childComments: List<CommentRS>?,
)
