/*
 * Suspends while the flow is collected, handing each emitted hashtag list to the fragment's
 * adapter through collectLatest.
 */
package app.hashtag.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.hashtag.HashtagListFragment
import tiktok.video.app.ui.hashtag.model.HashTag

suspend fun Flow<List<HashTag>>.collectHashtagList(fragment: HashtagListFragment) {
    collectLatest { data ->
        fragment.adapter.submitList(data)
    }
}
