/*
 * A view click handler that only sets the edit view model's busy flag to false and changes nothing
 * else.
 */
package app.camera.actions

import android.view.View
import kotlin.jvm.internal.Lambda
import tiktok.video.app.ui.camera.VideoEditFragment

class VideoEditIdleWaiter(
    private val videoEditFragment: VideoEditFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        videoEditFragment.viewModel.isBusy.value = false
    }
}
