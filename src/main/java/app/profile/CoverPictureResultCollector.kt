/*
 * Applies the result of a cover picture update to the profile view model, branching on the
 * resource status. Loading only forwards the status. Success shows a confirmation, copies the
 * returned profilePic into the current user, then saves the returned user and marks the profile as
 * self. Error shows a failure message.
 */
package app.profile

import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.ProfileViewModel
import tiktok.video.app.ui.profile.model.User
import util.FontLoader

suspend fun collectCoverPictureResult(user: Resource<User>, profileViewModel: ProfileViewModel) = when (user.status) {
    Status.LOADING -> profileViewModel.setLoadingStatus(user.status)
    Status.SUCCESS -> {
        profileViewModel.setLoadingStatus(user.status)
        FontLoader.showMessage(
            profileViewModel.getApplication(),
            R.string.cover_picture_updated
        )
        profileViewModel.userState.value?.let { currentUser ->
            val profilePic = currentUser.copy(profilePic = user.data?.profilePic)
            profileViewModel.updateUser(profilePic)
        }
        user.data?.let { user ->
            profileViewModel.userRepository.saveUser(user)
            profileViewModel.setAsSelfProfile()
        }
    }
    Status.ERROR -> {
        // The error branch reports SUCCESS rather than ERROR as the loading status.
        profileViewModel.setLoadingStatus(Status.SUCCESS)
        FontLoader.showMessage(
            profileViewModel.getApplication(),
            R.string.update_cover_picture_failed
        )
    }
}
