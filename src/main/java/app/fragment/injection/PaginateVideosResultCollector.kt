/*
 * Forwards each paginated result's status to the view model and, on success, flags the first page
 * as loaded and merges the new videos, treating null data as empty.
 */
package app.fragment.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.video.DeeplinkVideosViewModel
import tiktok.video.app.ui.video.DeeplinkVideosViewModel.Companion.mergeVideos
import tiktok.video.app.ui.video.model.Video

fun paginateVideosResultCollector(viewModel: DeeplinkVideosViewModel, response: Resource<List<Video>>) {
    viewModel.setLoadingStatus(response.status)
    if (response.status == Status.SUCCESS) {
        viewModel.isFirstPageLoaded.set(true)
        viewModel.mergeVideos(response.data ?: emptyList())
    }
}
