/*
 * A view click handler that enters reset mode on the edit screen: it clears busy, sets
 * isResetting, and moves previousTabPosition back to 0.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.VideoEditFragment

class VideoEditResetAction(
    private val videoEditFragment: VideoEditFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        videoEditFragment.viewModel.isBusy.value = false
        videoEditFragment.viewModel.isResetting.value = true
        videoEditFragment.viewModel.previousTabPosition = 0
    }
}
