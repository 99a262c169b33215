package app.camera.actions

import android.view.View
import kotlinx.coroutines.flow.update
import tiktok.video.app.ui.camera.CameraCaptureFragment

/**
 * Invoked when the user taps the "switch front/back camera" button.
 * Resets busy/flash/mute flags, updates the camera availability flag,
 * switches camera and swaps the front/back flag.
 */
internal class CameraFrontToggleAction(
    private val fragment: CameraCaptureFragment
) : (View) -> Unit {
    override fun invoke(v: View) {

        // Reset flags — but isFront is managed separately below
        fragment.viewModel.isBusy.update { false }
        fragment.viewModel.isFlashOn.update { false }
        fragment.viewModel.isMuted.update { false }

        // Camera availability gate
        val canBack = fragment.viewModel.canUseBack
        // The new value depends on isFront and canUseBack before the swap below, so this must run
        // before the camera switch.
        canBack.update { !fragment.viewModel.isFront.value && fragment.viewModel.canUseBack.value }

        // Swap front/back flag
        val isFront = fragment.viewModel.isFront
        var pendingFront: Boolean
        // Loops until isFront is unchanged between read and write. Each retry calls switchCamera
        // again.
        do {
            val current = isFront.value
            pendingFront = current
            // A null recorder or a failed switch leaves the flag as it was, so the flag only flips
            // when the camera really switched.
            val switchSuccess = fragment.viewModel.record?.switchCamera(!pendingFront) ?: false
            if (switchSuccess) {
                pendingFront = !pendingFront
            }
        } while (!isFront.compareAndSet(current, pendingFront))

        // Copies the settled flag into the camera config after the loop, so the config never holds
        // an intermediate value.
        fragment.viewModel.cameraConfig().isFront = fragment.viewModel.isFront.value
        fragment.logger.d("is Front camera = ${fragment.viewModel.isFront.value}")
    }
}
