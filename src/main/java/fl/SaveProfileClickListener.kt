/*
 * Validates the current user's trimmed username and display name and, when both pass, sends a
 * profile update whose results drive the view model's loading and upload status. A bad username
 * sets a message and shows a toast, while an empty display name only sets an error message. The
 * update flow is launched in the view model's scope rather than tied to the click.
 */
package fl

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.flow.resourceFlow
import util.FontLoader
import keyboard.hideKeyboard
import java.util.regex.Pattern
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.profile.edit.EditProfileFragment
import tiktok.video.app.ui.profile.edit.EditProfileViewModel

class SaveProfileClickListener(private val fragment: EditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.let { hideKeyboard(it) }
        val vm: EditProfileViewModel = fragment.viewModel
        val user = vm.mutableUser.value
        // A null user yields empty strings here, which fail the username pattern, so nothing is
        // sent.
        val username = user?.username?.trim().orEmpty()
        val displayName = user?.displayName?.trim().orEmpty()

        // 4-26 letters, digits, '.' or '_'; no doubled separators, none at either end
        val validation = Pattern.compile(
            "^(?=[a-zA-Z0-9._]{4,26}$)(?!.*[_.]{2})[^_.].*[^_.]$"
        )
        // Checks stop at the first failure, so each click sets at most one message; for example
        // "jo.hn" passes and "jo..hn" fails.
        val ok = when {
            !validation.matcher(username).matches() -> {
                vm.mutableMessage.value = vm.getString2(2131951897)
                FontLoader.showToast(vm.context, 2131951897)
                false
            }
            TextUtils.isEmpty(displayName) -> {
                vm.mutableErrorMessage.value = vm.getString2(2131951886)
                false
            }
            else -> true
        }

        // Validation uses trimmed copies, and the update sends those same trimmed values.
        if (ok && user != null) {
            resourceFlow {
                vm.userRepository.updateProfile(user.id, username, displayName, user.gender.orEmpty(), user.bio.orEmpty())
            }.onEach { resource ->
                vm.setLoadingStatus(resource.status)
                when (resource.status) {
                    Status.SUCCESS -> {
                        vm.mutableUploadStatus.value = Resource.success(true)
                        // Returned user data is saved only when present; the upload status is
                        // reported as success either way.
                        resource.data?.let { vm.userRepository.saveUser(it) }
                    }
                    Status.ERROR -> {
                        val msg = resource.message
                        vm.mutableUploadStatus.value = Resource.error(
                            if (msg.isNullOrEmpty()) vm.context.getString(2131952303) else msg
                        )
                    }
                    Status.LOADING -> vm.mutableUploadStatus.value = Resource.loading()
                }
            }.launchIn(vm.viewModelScope)
        }
    }
}
