/*
 * Deletes the current user's account when invoked. The view model's deleteUser flow is launched in
 * viewModelScope, so its lifetime follows the view model rather than the fragment.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import tiktok.video.app.ui.settings.SettingsFragment

class LoadUserOnResumeHandler(val fragment: SettingsFragment) :
    Function0<Unit> {

    override fun invoke() {
        // Only act while the fragment is still attached and usable
        if (!fragment.isStateSaved && !fragment.isDetached && !fragment.isRemoving && fragment.isAdded) {
            val viewModel = fragment.viewModel
            // With no loaded user or id, nothing is launched; launchIn collects the flow and
            // discards its values.
            viewModel.user?.id?.let { userId ->
                viewModel.deleteUser(userId)
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}
