/*
 * Converts server comment responses into UI comments, using UserMapper for the nested user and
 * recursion for child comments, so one call turns a whole reply tree into Comment objects.
 */
package app.mapper

import app.user.data.UserMapper
import tiktok.video.app.data.video.remote.model.CommentRS
import tiktok.video.app.ui.comment.model.Comment

class CommentMapper(private val userMapper: UserMapper) {
    /**
     * Fields are passed to the constructor by position. A null child list stays null instead of
     * becoming empty, and an empty one maps to an empty list.
     */
    fun toComment(commentRS: CommentRS): Comment {
                return Comment(
            commentRS.id,
            commentRS.body,
            commentRS.commentableId,
            commentRS.commentableType,
            commentRS.childCommentsCount,
            commentRS.commentsLikesCount,
            commentRS.parentCommentId,
            commentRS.userId,
            userMapper.rsToUser(commentRS.user),
            commentRS.createdAt,
            commentRS.updatedAt,
            commentRS.deletedAt,
            commentRS.liked,
            commentRS.childComments?.let { commentsRS ->
                toComments(commentsRS)
            },
        )
    }

    fun toComments(commentsRS: List<CommentRS>): List<Comment> {
        return commentsRS.map {
            toComment(it)
        }
    }
}
