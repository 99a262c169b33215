/*
 * Asks the recorder to set the torch to the opposite of lightLible and flips lightLible only when
 * toggleTorch returns true. A refused request or a missing recorder leaves the flag unchanged.
 */
package app.camera.actions

import android.view.View
import tiktok.video.app.ui.camera.CameraCaptureFragment

/** Turns the torch on or off; the flag flips only when the recorder switched it. */
class CameraTorchAction(
    private val capturedFragment: CameraCaptureFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val light = capturedFragment.viewModel.lightLible
        if (capturedFragment.viewModel.record?.toggleTorch(!light.value) == true) {
            light.value = !light.value
        }
    }
}
