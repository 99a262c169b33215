/*
 * Collects the comments resource flow and applies each emission to the fragment through one
 * CommentsStateApplier. collectLatest drops the handling of an older emission once a newer one
 * arrives.
 */
package app.comment.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.comment.CommentsFragment
import tiktok.video.app.ui.comment.model.Comment

class CommentsObserver(
    private val flow: Flow<Resource<List<Comment>>>,
    private val fragment: CommentsFragment
) {

    suspend fun observe() {
        flow.collectLatest(CommentsStateApplier(fragment)::applyState)
    }
}
