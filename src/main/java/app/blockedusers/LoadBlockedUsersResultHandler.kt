/*
 * Applies a blocked-users load result to the view model: the status is always forwarded, and only
 * a success replaces the user list, with null data becoming empty.
 */
package app.blockedusers

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel

class LoadBlockedUsersResultHandler(
    private val viewModel: ListBlockedUserViewModel
) {
    suspend operator fun invoke(result: Resource<List<User>>) {
        viewModel.setLoadingStatus(result.status)
        if (result.status == Status.SUCCESS) {
            viewModel.mutableUsers.value = result.data ?: emptyList()
        }
    }
}
