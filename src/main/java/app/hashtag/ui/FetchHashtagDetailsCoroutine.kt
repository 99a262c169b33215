/*
 * Asks the view model's hashtagRepo for a hashtag's details by key.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagViewModel

suspend fun HashtagViewModel.fetchHashtagDetails(hashtagKey : String) =
        hashtagRepo.getHashtagDetails(hashtagKey)
