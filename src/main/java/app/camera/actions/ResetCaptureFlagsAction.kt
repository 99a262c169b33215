package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.CameraCaptureFragment

/**
 * Clears the busy and mute flags and toggles the flash flag.
 */
internal class ResetCaptureFlagsAction(
    private val fragment: CameraCaptureFragment
) : (View) -> Unit {
    override fun invoke(v: View) {

        fragment.viewModel.isBusy.update { false }

        fragment.viewModel.isMuted.update { false }

        // Toggle the flash flag
        fragment.viewModel.isFlashOn.update { !fragment.viewModel.isFlashOn.value }
    }
}
