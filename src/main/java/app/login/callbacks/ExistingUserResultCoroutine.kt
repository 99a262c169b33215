package app.login.callbacks

import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.login.LoginViewModel
import tiktok.video.app.ui.profile.model.User

/** Emits the user on SUCCESS or null on ERROR of the existing-user lookup. */
internal suspend fun ExistingUserResultCoroutine(viewModel: LoginViewModel, result: Resource<User>) {
    if (result.status === Status.SUCCESS) {
        // A null result.data passes through as a null emission.
        viewModel.userEvents.emit(result.data)
    } else if (result.status === Status.ERROR) {
        // Statuses other than SUCCESS and ERROR emit nothing.
        viewModel.userEvents.emit(null)
    }
}
