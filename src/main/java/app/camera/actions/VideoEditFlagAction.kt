/*
 * A view click handler on the edit screen that clears the busy flag and enters filter mode; the
 * playback action clears that mode on its next press.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.VideoEditFragment

class VideoEditFlagAction(
    private val videoEditFragment: VideoEditFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        videoEditFragment.viewModel.isBusy.value = false
        videoEditFragment.viewModel.isAddingFilters.value = true
    }
}
