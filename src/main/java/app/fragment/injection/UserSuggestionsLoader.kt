/*
 * Fetches trending users, stores the response's next page link in the view model's searchQuery and
 * returns the users.
 */
package app.fragment.injection

import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.VideoViewModel

class UserSuggestionsLoader(private val viewModel: VideoViewModel) {
    suspend operator fun invoke(): List<User> {
        val response = viewModel.searchRepo.trendingUsers()
        viewModel.searchQuery = response.nextPageUrl
        return response.items
    }
}
