/*
 * Requests the next languages page with selectedLanguageIds. The !! throws if that value is null.
 */
package app.feed.di

import tiktok.video.app.ui.feed.FeedSettingsViewModel

suspend fun loadMoreLanguagesSuspend(viewModel: FeedSettingsViewModel) =
    viewModel.userRepo.searchLanguages(viewModel.selectedLanguageIds!!)
