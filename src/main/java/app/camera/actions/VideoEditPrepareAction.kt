/*
 * A view click handler that navigates from the edit fragment to the main fragment destination,
 * then clears the busy flag and sets the edit view model back to preparing mode.
 */
package app.camera.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import tiktok.video.app.R
import tiktok.video.app.ui.camera.VideoEditFragment

class VideoEditPrepareAction(
    private val videoEditFragment: VideoEditFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        videoEditFragment.findNavController().navigate(R.id.mainFragment)

        videoEditFragment.viewModel.isBusy.value = false
        videoEditFragment.viewModel.isPreparing.value = true
    }
}
