/*
 * A view click handler that navigates from the camera fragment to the main fragment destination
 * through the fragment's navigation controller.
 */
package app.camera.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import tiktok.video.app.R
import tiktok.video.app.ui.camera.CameraCaptureFragment

class CameraToastAction(
    private val cameraFragment: CameraCaptureFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        cameraFragment.findNavController().navigate(R.id.mainFragment)
    }
}
