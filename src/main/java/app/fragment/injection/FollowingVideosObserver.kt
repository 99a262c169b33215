/*
 * Forwards each emitted list to the fragment's videos adapter together with the shared
 * VideosAdapterCallbacks object, suspending until the flow ends or is cancelled.
 */
package app.fragment.injection

import adapter.VideosAdapterCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class FollowingVideosObserver(
    private val flow: Flow<List<@JvmSuppressWildcards Any?>>,
    private val fragment: FollowingVideosFragment
) {
    suspend fun observe() {
        flow.collectLatest {
            fragment.videosAdapter.submitVideos(it, VideosAdapterCallbacks)
        }
    }
}
