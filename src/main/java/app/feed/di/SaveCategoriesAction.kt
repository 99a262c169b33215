package app.feed.di

import tiktok.video.app.data.core.Resource
import tiktok.video.app.ui.feed.FeedSettingsViewModel

class SaveCategoriesAction(
    private val viewModel: FeedSettingsViewModel,
    private val categories: String,
) {
    suspend operator fun invoke(): Resource<Boolean?> {
        // Despite the class name, this only asks the repository for a follow status of the given
        // categories string.
        return viewModel.userRepo.isFollowed(categories)
    }

}
