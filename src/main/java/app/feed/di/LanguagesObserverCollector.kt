/*
 * Suspends while collecting a flow of language lists and submits each list to the languages
 * fragment's adapter, with no commit callback. Through collectLatest, a newer list cancels work
 * still running for an older one.
 */
package app.feed.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.feed.FeedLanguagesFragment
import tiktok.video.app.ui.feed.model.Language

class LanguagesObserverCollector(
    private val flow: Flow<List<Language>>,
    private val fragment: FeedLanguagesFragment,
) {
    suspend operator fun invoke() {
        flow.collectLatest { mList ->
            fragment.adapter.submitList(mList, null)
        }
    }

}
