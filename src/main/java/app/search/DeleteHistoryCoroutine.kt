/*
 * Extends SearchViewModel to remove one search history entry, chosen by id, through its
 * repository.
 */
package app.search

import tiktok.video.app.ui.search.SearchViewModel

internal suspend fun SearchViewModel.deleteHistory(id: Int) {
    searchRepo.deleteSearchHistory(id)
}
