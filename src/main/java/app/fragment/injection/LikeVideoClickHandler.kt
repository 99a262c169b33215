/*
 * Toggles the like on the view model's current video by running ToggleLikeCoroutine in the view
 * model's scope, with the like state read at tap time.
 */
package app.fragment.injection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LikeVideoClickHandler(private val fragment: VideoItemFragment) : () -> Unit {
    override fun invoke() {
        val loggedInViewModel = fragment.viewModel
        val video = loggedInViewModel.video.value
        // Does nothing while the view model holds no video.
        if (video != null) {
            val videoId = video.id
            val isLiked = video.isLiked
            loggedInViewModel.viewModelScope.launch {
                ToggleLikeCoroutine(isLiked, video, loggedInViewModel, videoId)()
            }
        }
    }
}
