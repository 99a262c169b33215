/*
 * Fetches the next page of comments, appends it to the given list and returns it with each item's
 * expandReplies restored from expandedReplies.
 */
package app.comment.nav

import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment

suspend fun CommentsViewModel.loadMoreComments(comments: MutableList<Comment>): List<Comment> {
    // nextPageUrl must be set before calling; the !! throws otherwise.
    val response = videoRepo.searchComments(nextPageUrl!!)
    nextPageUrl = response.nextPageUrl
    comments.addAll(response.items)
    // apply mutates the items themselves, and distinctBy keeps the first copy of a repeated id.
    return comments.map { it.apply { it.expandReplies = expandedReplies[it.id] } }
        .distinctBy { it.id }
}
