/*
 * Fetches one trending page per call and caches its videos, so repeated calls walk the pages in
 * order.
 */
package app.fragment.injection

import kotlinx.coroutines.CancellationException
import timber.log.Timber
import tiktok.video.app.ui.video.VideoViewModel

/**
 * Loads the trending page the last one pointed at into the video cache (where the feed's trending
 * list comes from) and keeps the link to the page after it. A failure is logged, as the feed's
 * background fetches are.
 */
suspend fun PaginateTrendingVideosCoroutine(viewModel: VideoViewModel) {
    // A null link ends paging, and the call returns without a request.
    val url = viewModel.trendingNextPageUrl ?: return
    try {
        // VideoService's page read by URL (VideoRepoImpl answers getVideosByHashtag with it).
        val response = viewModel.videoRepo.getVideosByHashtag(url)
        viewModel.trendingNextPageUrl = response.nextPageUrl
        viewModel.videoRepo.saveVideos(response.items, false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)
    }
}
