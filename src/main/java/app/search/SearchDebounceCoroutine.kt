/*
 * Runs one debounced search: it waits half a second, then stores the query on the view model and
 * reloads results with the reset flag set to true.
 */
package app.search

import kotlinx.coroutines.delay
import tiktok.video.app.ui.search.SearchViewModel
import tiktok.video.app.ui.share.model.SearchType

internal suspend fun searchDebounced(viewModel: SearchViewModel, query: String?) {
    // While this coroutine waits, SearchTextWatcher can cancel it for a newer edit, so a
    // superseded query never starts a load.
    delay(500L)
    // Clearing an active query reloads every tab; otherwise only the current tab is searched.
    if (viewModel.query != null) {
        if (query.isNullOrBlank()) {
            viewModel.query = null
            viewModel.loadUsers(true)
            viewModel.loadHashtags(true)
            viewModel.loadSounds(true)
            return
        }
    }
    viewModel.query = query
    when (viewModel.searchType) {
        SearchType.USER -> viewModel.loadUsers(true)
        SearchType.HASHTAG -> viewModel.loadHashtags(true)
        SearchType.SOUND -> viewModel.loadSounds(true)
        else -> {}
    }
}
