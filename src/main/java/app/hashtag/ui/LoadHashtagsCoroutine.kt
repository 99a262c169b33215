/*
 * Loads the first page of hashtags for a query through the view model's repository and returns
 * only the items.
 */
package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

class LoadHashtagsCoroutine(
    val viewModel: HashtagViewModel,
    val query: String
) {
    suspend operator fun invoke(): List<HashTag> {
        val response = viewModel.hashtagRepo.getHashtagsByType(query)
        // Stores the cursor for the next page so that PaginateHashtagsResultCoroutine's loader can
        // continue from here; a null cursor means no further page.
        viewModel.nextPageUrl = response.nextPageUrl
        return response.items
    }
}
