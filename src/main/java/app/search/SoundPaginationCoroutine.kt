/*
 * Fetches the next page of sound results, stores its next-page URL and appends its items to the
 * current sound list; any exception is logged and not rethrown.
 */
package app.search

import app.logging.AppLogger
import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.search.SearchViewModel

internal suspend fun paginateSounds(viewModel: SearchViewModel) {
    try {
        // When there is no next page, the !! throws, and the catch below logs that exception.
        viewModel.soundsNextPage!!.also { nextPageUrl ->
            val pagedResponse = viewModel.searchRepo.fetchSounds(nextPageUrl)
            viewModel.soundsNextPage = pagedResponse.nextPageUrl
            viewModel.mutableSounds.value = Resource.success(viewModel.mutableSounds.value.data.orEmpty().toMutableList().also { from ->
                from.addAll(pagedResponse.items)
            })
        }
    } catch (e: Exception) {
        AppLogger.broadcast.error(e)
    }
}
