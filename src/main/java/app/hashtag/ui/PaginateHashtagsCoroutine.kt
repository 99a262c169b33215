package app.hashtag.ui

import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

class PaginateHashtagsCoroutine(
    val viewModel: HashtagViewModel
) {
    /**
     * Throws if no next page URL is stored, so callers must check nextPageUrl first.
     */
    suspend operator fun invoke(): List<HashTag> {
        val response = viewModel.hashtagRepo.paginateHashtag(viewModel.nextPageUrl!!)
        viewModel.nextPageUrl = response.nextPageUrl
        return response.items
    }
}
