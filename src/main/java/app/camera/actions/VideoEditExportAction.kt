/*
 * Stops playback before touching the editor, clears every speed range, removes each existing
 * handle from the timeline and nulls both fields, then calls processFilter.
 */
package app.camera.actions

import android.view.View
import tiktok.video.app.ui.camera.VideoEditFragment

/** The speed panel's undo: the speed ranges and their handles go, and the preview plays again. */
internal class VideoEditExportAction(
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.stopPlayback()
        fragment.viewModel.editer?.setSpeedList(null)
        // With no binding the handles stay, though the speed ranges are still cleared.
        fragment.binding?.timelineVideoSpeed?.let { timeline ->
            listOfNotNull(timeline.firstSlider, timeline.secondSlider).forEach {
                timeline.controller?.removeSliderView(it)
            }
            timeline.firstSlider = null
            timeline.secondSlider = null
        }
        fragment.processFilter()
    }
}
