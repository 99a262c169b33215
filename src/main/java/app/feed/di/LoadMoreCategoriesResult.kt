/*
 * Merges another page of categories into the view model. The content status follows the resource's
 * status. On success, the next-page value is stored and the new items are appended to the current
 * list.
 */
package app.feed.di

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedSettingsViewModel
import tiktok.video.app.ui.feed.model.Category

fun loadMoreCategoriesResult(
    viewModel: FeedSettingsViewModel,
    resource: Resource<PagedResponse<Category>>
) {
    viewModel.setContentStatus(resource.status)
    if (resource.status == Status.SUCCESS) {
        // A null value stored here stops CategoriesScrollListener from starting another load.
        viewModel.selectedCategoryIds = resource.data?.nextPageUrl
        // Append the new page and drop categories already present
        val combined = viewModel.mutableCategories.value.toMutableList().apply {
            addAll(resource.data?.items ?: emptyList())
        }.distinctBy { it.id }
        viewModel.mutableCategories.value = combined
    }
}
