/*
 * Applies a load result to the view model by always publishing its status and replacing the
 * hashtag list only on success.
 */
package app.hashtag.ui

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

class LoadHashtagsResultCoroutine(
    val resource: Resource<List<HashTag>>,
    val viewModel: HashtagViewModel
) {
    operator fun invoke() {
        viewModel.status = resource.status
        // data binding field id
        viewModel.notifyChange(24)
        if (resource.status == Status.SUCCESS) {
            // A successful response with null data clears the list to empty rather than keeping
            // old entries.
            viewModel.hashtags.value = resource.data ?: listOf()
        }
    }
}
