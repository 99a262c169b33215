/*
 * Fetches the next page using the stored loadMoreToken, then replaces the token with that page's
 * next URL before returning the items.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.DeeplinkVideosViewModel
import tiktok.video.app.ui.video.model.Video

suspend fun paginateVideosCoroutine(viewModel: DeeplinkVideosViewModel): List<Video> {
    // The !! throws when loadMoreToken is null.
    val nextPageUrl = viewModel.loadMoreToken!!
    val videos = viewModel.videoRepo.searchVideos(nextPageUrl)
    viewModel.loadMoreToken = videos.nextPageUrl
    return videos.items
}
