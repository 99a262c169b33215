/*
 * Suspending request for categories from the view model's userRepo.
 */
package app.feed.di

import tiktok.video.app.ui.feed.FeedSettingsViewModel

suspend fun fetchCategoriesSuspend(viewModel: FeedSettingsViewModel) =
    viewModel.userRepo.getCategories()
