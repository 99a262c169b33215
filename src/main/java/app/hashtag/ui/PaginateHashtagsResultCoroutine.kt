/*
 * Appends a page of hashtags to the current list on success and leaves the list unchanged on any
 * other status.
 */
package app.hashtag.ui

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

class PaginateHashtagsResultCoroutine(
    val resource: Resource<List<HashTag>>,
    val viewModel: HashtagViewModel
) {
    operator fun invoke() {
        if (resource.status == Status.SUCCESS) {
            val results = viewModel.hashtags.value.toMutableList()
            results.addAll(resource.data ?: listOf())
            // distinctBy keeps the first item for each id, so existing entries win over repeats.
            // Existing ids [1, 2] plus page ids [2, 3] give [1, 2, 3].
            viewModel.hashtags.value = results.distinctBy {
                it.id
            }
        }
    }
}
