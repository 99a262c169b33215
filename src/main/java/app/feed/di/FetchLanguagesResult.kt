/*
 * Applies the result of the first languages fetch. The view model's loading status follows the
 * resource's status. On success, the next-page value is stored and the language list is replaced.
 * The resource is returned unchanged.
 */
package app.feed.di

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedSettingsViewModel
import tiktok.video.app.ui.feed.model.Language

fun fetchLanguagesResult(
    viewModel: FeedSettingsViewModel,
    resource: Resource<PagedResponse<Language>>
): Resource<PagedResponse<Language>> {
    viewModel.setLoadingStatus(resource.status)
    if (resource.status == Status.SUCCESS) {
        viewModel.selectedLanguageIds = resource.data?.nextPageUrl
        // Missing data or items leave an empty list rather than the old entries.
        viewModel.mutableLanguages.value = resource.data?.items ?: emptyList()
    }
    return resource
}
