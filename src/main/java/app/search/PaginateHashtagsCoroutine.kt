/*
 * Appends the next page of hashtags to the current list and moves the next-page cursor forward.
 * Any exception, including a null cursor, is logged and leaves the list unchanged.
 */
package app.search

import app.logging.AppLogger
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.search.SearchViewModel

internal suspend fun SearchViewModel.paginateHashtags() {
    try {
        val response = searchRepo.fetchHashtags(hashtagsNextPage!!)
        hashtagsNextPage = response.nextPageUrl
        // If no list is loaded yet, the new page starts a fresh one.
        val list = mutableHashtags.value.data?.toMutableList() ?: arrayListOf()
        list.addAll(response.items)
        mutableHashtags.value = Resource.success(list)
    } catch (e: Exception) {
        AppLogger.broadcast.error(e)
    }
}
