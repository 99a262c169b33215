/*
 * Suspending request for languages from the view model's userRepo.
 */
package app.feed.di

import tiktok.video.app.ui.feed.FeedSettingsViewModel

suspend fun fetchLanguagesSuspend(viewModel: FeedSettingsViewModel) =
    viewModel.userRepo.getLanguages()
