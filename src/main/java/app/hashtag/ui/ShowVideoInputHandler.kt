/*
 * Opens the camera capture screen with the current hashtag preset as video input.
 * CreateVideoClickHandler runs it through the fragment's login gate.
 */
package app.hashtag.ui

import androidx.navigation.fragment.findNavController
import app.camera.actions.CameraCaptureFragmentArgs
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

class ShowVideoInputHandler(
    val fragment: HashtagDetailFragment
) : () -> Unit {
    override fun invoke() {
            // The hashtag is null when no hashtag has loaded yet. No navigation options or extras
            // are passed.
            fragment.findNavController().navigate(
                R.id.cameraCaptureFragment,
                CameraCaptureFragmentArgs(
                    videoInput = VideoInput(
                        hashtag = fragment.viewModel.hashtag.value?.tag
                    )
                ).toBundle(),
                null,
                null
            )
        }
}
