/*
 * Records a user-suggestion result's status in the view model and notifies a change. Only success
 * replaces the suggested users, and null data becomes an empty list.
 */
package app.fragment.injection

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.VideoViewModel

class UserSuggestionsStatusHandler(private val viewModel: VideoViewModel) {
    operator fun invoke(result: Resource<List<User>>) {
        viewModel.loadStatus = result.status
        viewModel.notifyChange(21)
        if (result.status == Status.SUCCESS) {
            viewModel.suggestedUsersFlow.value = result.data ?: emptyList()
        }
    }
}
