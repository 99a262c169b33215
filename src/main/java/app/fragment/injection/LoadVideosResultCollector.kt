/*
 * Applies a first-load result to the view model: the loading status is always forwarded, and only
 * on success is the first page marked loaded and its videos merged.
 */
package app.fragment.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.DeeplinkVideosViewModel
import tiktok.video.app.ui.video.DeeplinkVideosViewModel.Companion.mergeVideos
import tiktok.video.app.ui.video.model.Video

fun loadVideosResultCollector(viewModel: DeeplinkVideosViewModel, response: Resource<List<Video>>) {
    viewModel.setLoadingStatus(response.status)
    if (response.status == Status.SUCCESS) {
        viewModel.isFirstPageLoaded.set(true)
        // A success with null data merges an empty list.
        viewModel.mergeVideos(response.data ?: emptyList())
    }
}
