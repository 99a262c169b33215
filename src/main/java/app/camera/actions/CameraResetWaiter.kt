/*
 * A view click handler that sets the camera view model's camera-replacing and busy flags to false
 * and leaves every other state untouched.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.CameraCaptureFragment

class CameraResetWaiter(
    private val cameraFragment: CameraCaptureFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        cameraFragment.viewModel.isReplacingCamera.value = false
        cameraFragment.viewModel.isBusy.value = false
    }
}
