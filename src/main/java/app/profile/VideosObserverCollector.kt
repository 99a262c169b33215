/*
 * Passes each list the flow emits to the fragment's pinned video adapter and suspends until the
 * flow ends.
 */
package app.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.profile.ProfileFragment

class VideosObserverCollector(
    private val flow: Flow<List<Any>>,
    private val fragment: ProfileFragment,
) {
    suspend fun collect() {
        flow.collectLatest(fragment.pinnedVideoAdapter::submitList)
    }
}
