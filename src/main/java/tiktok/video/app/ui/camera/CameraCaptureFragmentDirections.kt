/*
 * Builds the navigation action from capture to edit, carrying the recorded VideoInput as a
 * parcelable argument.
 */
package tiktok.video.app.ui.camera

import android.os.Bundle
import androidx.navigation.NavDirections
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput

/** Navigation from the capture screen of the camera graph. */
class CameraCaptureFragmentDirections private constructor() {
    /**
     * This class is private and is built only through the companion factory, so callers see just
     * NavDirections.
     */
    private data class ActionCameraCaptureFragmentToEditVideoFragment(
        val videoInput: VideoInput
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_cameraCaptureFragment_to_editVideoFragment

        /**
         * Each read builds a new Bundle that holds the input under "videoInput", the key the
         * receiving side reads it by.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("videoInput", videoInput) }
    }

    companion object {
        fun actionCameraCaptureFragmentToEditVideoFragment(videoInput: VideoInput): NavDirections =
            ActionCameraCaptureFragmentToEditVideoFragment(videoInput)
    }
}
