/*
 * Fetches a further page of replies for one parent by cursor, appends them to the parent's
 * existing children, writes the updated parent back into comments at position and republishes
 * commentsState. The parent is passed as a Ref so the caller also sees the new copy.
 */
package app.comment.nav

import kotlin.jvm.internal.Ref
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment

suspend fun CommentsViewModel.loadMoreNestedComments(
    cursor: String, parentCommentId: Int, parentComment: Ref.ObjectRef<Comment>,
    comments: MutableList<Comment>, position: Int
) {
    try {
        val response = videoRepo.searchComments(cursor)
        // The returned cursor is kept per parent id for the following page.
        cachedStrings[parentCommentId] = response.nextPageUrl
        parentComment.element = parentComment.element.copy(
            childComments = (parentComment.element.childComments?.toMutableList() ?: mutableListOf())
                .apply {
                    addAll(response.items)
                }
        )
        comments[position] = parentComment.element
        commentsState.value =
            Resource.success(comments.map { it.apply { it.expandReplies = expandedReplies[it.id] } })
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}
