/*
 * Extends SearchViewModel to wipe all stored search history through its repository.
 */
package app.search

import tiktok.video.app.ui.search.SearchViewModel

suspend fun SearchViewModel.clearHistory() {
    searchRepo.clearSearchHistory()
}
