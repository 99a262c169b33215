/*
 * Click handler that closes the dialog and then blocks a user through the fragment's view model.
 * The block call runs as a resource flow launched in the view model's scope, so it can finish
 * after the dialog is gone. Each emitted status goes to the loading state, and only success or
 * error also shows a toast.
 */
package app.profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import app.util.showToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.ProfileFragment

class DismissAndBlockListener(
    private val dialog: AlertDialog,
    private val fragment: ProfileFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        val model = fragment.viewModel
        resourceFlow {
            // Falls back to currentUserId when no user is loaded yet.
            val userId = model.userState.value?.id ?: model.currentUserId
            model.userRepository.blockUser(userId)
        }.onEach {
            model.setLoadingStatus(it.status)
            if (it.status == Status.SUCCESS) {
                model.userState.value?.let { user ->
                    model.updateUser(user.copy(isUserBlock = true, canUserUnblock = true))
                }
                showToast(model.getApplication(), "User blocked successfully!")
            } else if (it.status == Status.ERROR) {
                showToast(model.getApplication(), "Unable to block user!")
            }
        }.launchIn(model.viewModelScope)
    }
}
