/*
 * Searches videos for a category, stores the returned next-page URL as loadMoreToken for later
 * pagination, and returns the items.
 */
package app.fragment.injection

import tiktok.video.app.ui.video.DeeplinkVideosViewModel
import tiktok.video.app.ui.video.model.Video

suspend fun loadVideosCoroutine(viewModel: DeeplinkVideosViewModel, videoCategory: String): List<Video> {
    val videos = viewModel.videoRepo.searchVideos(videoCategory)
    viewModel.loadMoreToken = videos.nextPageUrl
    return videos.items
}
