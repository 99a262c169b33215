/*
 * Fetches blocked users from the repository, stores the next-page URL in the view model's cursor
 * as a side effect, and returns only that page's items.
 */
package app.blockedusers

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel

internal class LoadBlockedUsersCoroutine(private val viewModel: ListBlockedUserViewModel) {
    suspend operator fun invoke(): List<User> {
        val pagedResponse: PagedResponse<User> = viewModel.userRepo.getBlockedUsers()
        viewModel.cursor = pagedResponse.nextPageUrl
        return pagedResponse.items
    }
}
