/*
 * Follows the author of the fragment's video through the view model, then records a USER_FOLLOW
 * analytics event tagged with the fragment's source screen name.
 */
package app.fragment.injection

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FollowUserClickHandler(private val fragment: VideoItemFragment) : () -> Unit {
    override fun invoke() {
        val loggedInViewModel = fragment.viewModel
        val video = fragment.video
        // A video without a user yields -1 as the id passed to followUserTask.
        val userVideoId = video.user?.id ?: -1
        val value = loggedInViewModel.video.value
        if (value != null) {
            loggedInViewModel.viewModelScope.launch {
                loggedInViewModel.followUserTask(userVideoId, value)
            }
        }
        loggedInViewModel.analyticsRepo.sendAnalytics(
            "USER_FOLLOW", bundleOf(
            "request_origin" to fragment.sourceScreenName
            )
        )
    }
}
