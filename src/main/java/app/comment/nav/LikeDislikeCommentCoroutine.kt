/*
 * Toggles a comment's like on the server through videoRepo and, only if the call reports success,
 * mirrors the change into commentsState. The comment is found either at the top level or among its
 * parent's replies, and its liked flag and count are updated on a copy, so the list is republished
 * rather than mutated in place.
 */
package app.comment.nav

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment

suspend fun CommentsViewModel.likeDislikeComment(
    comment: Comment
) {
    val currentLikeStatus = comment.liked
    // The current liked flag picks the call: an unliked comment is liked, a liked one disliked.
    val success = if (!currentLikeStatus) {
        videoRepo.likeComment(comment.id)
    } else {
        videoRepo.dislikeComment(comment.id)
    }
    if (success) {
        // The count is adjusted locally instead of refetched: 5 likes becomes 6 after a like, 4
        // after a dislike.
        val likes =
            if (!currentLikeStatus) comment.commentsLikesCount + 1 else comment.commentsLikesCount - 1
        val comments =
            commentsState.value.data?.toMutableList() ?: mutableListOf()
        val commentIndex = comments.indexOfFirst { it.id == comment.id }
        if (commentIndex == -1) {
            // Not a top-level comment: update it inside its parent's replies
            val parentComment =
                comments.find { it.id == comment.parentCommentId } ?: return
            val parentIndex = comments.indexOf(parentComment)
            val nestedComments =
                parentComment.childComments?.toMutableList() ?: mutableListOf()
            val index = nestedComments.indexOfFirst { it.id == comment.id }
            // If the reply is not among the parent's children, nothing changes, but the unchanged
            // list is still republished below.
            if (index != -1) {
                nestedComments[index] =
                    nestedComments[index].copy(
                        liked = !currentLikeStatus, commentsLikesCount = likes
                    )
                // expandReplies is reassigned after copy so the parent keeps its expanded or
                // collapsed state on the new object.
                comments[parentIndex] = parentComment.copy(
                    childComments = nestedComments
                ).also { it.expandReplies = parentComment.expandReplies }
            }
        } else {
            comments[commentIndex] =
                comments[commentIndex].copy(
                    commentsLikesCount = likes, liked = !currentLikeStatus
                ).also { it.expandReplies = comment.expandReplies }
        }
        commentsState.value = Resource.success(comments)
    }
}
