/*
 * Suspending action that returns the view model repository's isFollowed answer for the given
 * categories string.
 */
package app.feed.di

import tiktok.video.app.ui.feed.FeedSettingsViewModel

class SaveCategoriesAction(
    private val viewModel: FeedSettingsViewModel,
    private val categories: String,
) {
    suspend operator fun invoke(): Boolean {
        return viewModel.userRepo.isFollowed(categories)
    }

}
