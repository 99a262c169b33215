/*
 * Pushes each list the flow emits into the fragment's related adapter, suspending until the flow
 * completes or the calling coroutine is cancelled.
 */
package app.fragment.injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class FollowingUsersObserver(
    private val flow: Flow<List<@JvmSuppressWildcards Any?>>,
    private val fragment: FollowingVideosFragment
) {
    suspend fun observe() {
        flow.collectLatest { related ->
            fragment.relatedAdapter.submitList(related)
        }
    }
}
