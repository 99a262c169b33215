/*
 * Decides what a follow-button press does on another user's profile, based on the shown user in
 * the view model: a blocked user is unblocked if allowed, a followed user is unfollowed, and
 * anyone else is followed. Follow and unfollow requests run as resource flows whose results go to
 * matching handlers, launched in the view model's scope rather than the fragment's.
 */
package tiktok.video.app.ui.profile

import androidx.lifecycle.viewModelScope
import booleans.isTrue
import app.flow.resourceFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.FollowUserCoroutine
import app.profile.FollowUserResultHandler
import app.profile.UnfollowUserCoroutine
import app.profile.UnfollowUserResultHandler

internal class FollowToggleAction(
    private val fragment: ProfileFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        if (vm.profileUser.value?.isUserBlock.isTrue()) {
            if (vm.profileUser.value?.canUserUnblock.isTrue()) {
                vm.unblockUser()
            }
        } else if (vm.profileUser.value?.following.isTrue()) {
            // Falls back to currentUserId when the profile has not loaded yet; an id of zero or
            // below sends no request at all.
            val userId = vm.profileUser.value?.id ?: vm.currentUserId
            if (userId > 0) {
                resourceFlow { UnfollowUserCoroutine(vm, userId)() }
                    .onEach { UnfollowUserResultHandler(vm).handle(it) }
                    .launchIn(vm.viewModelScope)
            }
        } else if (!vm.profileUser.value?.following.isTrue()) {
            val userId = vm.profileUser.value?.id ?: vm.currentUserId
            if (userId > 0) {
                resourceFlow { FollowUserCoroutine(vm, userId)() }
                    .onEach { FollowUserResultHandler(vm).handle(it) }
                    .launchIn(vm.viewModelScope)
            }
        }
    }
}
