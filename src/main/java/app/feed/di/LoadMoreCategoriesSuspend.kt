/*
 * Requests the next categories page with selectedCategoryIds. The !! throws if that value is null.
 */
package app.feed.di

import tiktok.video.app.ui.feed.FeedSettingsViewModel

suspend fun loadMoreCategoriesSuspend(viewModel: FeedSettingsViewModel) =
    viewModel.userRepo.searchCategories(viewModel.selectedCategoryIds!!)
