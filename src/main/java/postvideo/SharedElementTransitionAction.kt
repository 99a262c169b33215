/*
 * On click, navigates to SongDestination with the avatar image as a shared element and passes the
 * video path as "videoUrl". The transition name and the argument both come from
 * viewModel.videoPath, each with its own fallback when the path is null.
 */
package postvideo

import android.os.Bundle
import android.view.View
import app.databinding.PostVideoBinding
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ui.video.post.PostVideoFragment
import transition.SharedTransition
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

class SharedElementTransitionAction(private val fragment: PostVideoFragment, private val binding: PostVideoBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = fragment.viewModel

        // With no video path the name becomes "video_player", while videoUrl is sent as "", so the
        // two can differ.
        val transitionName = viewModel.videoPath ?: "video_player"
        binding.avatarImage.let {
            it.transitionName = transitionName
            val extras = FragmentNavigatorExtras(
                it to transitionName
            )
            // Both transitions are set on this fragment before navigating, so they cover going to
            // the song screen and coming back. Entering passes false and returning passes true.
            fragment.sharedElementEnterTransition = SharedTransition(false)
            fragment.sharedElementReturnTransition = SharedTransition(true)

            // Any exception thrown by navigate is only logged, so a failed navigation leaves the
            // user on this screen.
            try {
                fragment.findNavController()
                    .navigate(
                        R.id.SongDestination,
                        Bundle().apply {
                            putString(
                                "videoUrl",
                                viewModel.videoPath ?: ""
                            )
                        },
                        null,
                        extras
                    )
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
    }
}
