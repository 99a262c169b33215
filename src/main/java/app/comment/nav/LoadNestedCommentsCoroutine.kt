/*
 * Loads the first page of replies for a comment and replaces the parent's children with it rather
 * than appending. It then saves the next-page cursor under the comment id, writes the parent back
 * at position and republishes commentsState with expandReplies restored. Errors are only logged.
 */
package app.comment.nav

import kotlin.jvm.internal.Ref
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment

suspend fun CommentsViewModel.loadNestedComments(
    commentId: Int, parentComment: Ref.ObjectRef<Comment>,
    comments: MutableList<Comment>, position: Int
) {
    try {
        val response = videoRepo.getReplies(commentId)
        cachedStrings[commentId] = response.nextPageUrl
        parentComment.element = parentComment.element
            .copy(childComments = response.items)
        comments[position] = parentComment.element
        commentsState.value =
            Resource.success(comments.map { it.apply { it.expandReplies = expandedReplies[it.id] } })
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}
