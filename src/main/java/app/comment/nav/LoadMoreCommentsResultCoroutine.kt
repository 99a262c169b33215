/*
 * Replaces whatever commentsState holds with the given resource.
 */
package app.comment.nav

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsViewModel
import tiktok.video.app.ui.comment.model.Comment

suspend fun CommentsViewModel.loadMoreCommentsResult(resource: Resource<List<Comment>>) {
    commentsState.value = resource
}
