/*
 * Collects a flow of comment-post results and passes each one to a new PostCommentStatusHandler
 * for the deeplink container fragment, so its input area follows the status.
 */
package app.fragment.injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment

class PostCommentCollector(
        private val flow: Flow<Resource<*>>,
        private val fragment: DeeplinkVideoListContainerFragment
) {
    suspend fun collect() {
        flow.collectLatest { result ->
            PostCommentStatusHandler(fragment).handle(result)
        }
    }
}
