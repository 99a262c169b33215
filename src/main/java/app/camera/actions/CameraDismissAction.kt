/*
 * A view click handler that removes the camera fragment's back-press callback, so later back
 * presses no longer reach it.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.CameraCaptureFragment

class CameraDismissAction(
    private val cameraFragment: CameraCaptureFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        cameraFragment.backPressCallback.remove()
    }
}
