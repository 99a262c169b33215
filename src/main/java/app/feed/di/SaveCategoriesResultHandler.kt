/*
 * Applies one result to the settings view model. Every status updates the loading state, but only
 * a success or an error emits its data, possibly null, to categoryUpdates.
 */
package app.feed.di

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.feed.FeedSettingsViewModel

class SaveCategoriesResultHandler(
    private val viewModel: FeedSettingsViewModel
) {
    suspend operator fun invoke(resource: Resource<Boolean>) = with(viewModel) {
        setLoadingStatus(resource.status)
        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
            categoryUpdates.emit(resource.data)
        }
    }

}
