/*
 * Collects the post-comment resource flow and hands each emission to one PostCommentStateApplier.
 * collectLatest cancels handling of an older emission when a newer one arrives.
 */
package app.comment.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsFragment

class PostCommentObserver(
    private val flow: Flow<Resource<*>>,
    private val fragment: CommentsFragment,
) {

    suspend fun observe() {
        flow.collectLatest(PostCommentStateApplier(fragment)::applyState)
    }
}
