/*
 * Click handler that forwards to VideoEditFragment.onPlayClicked for its fragment; the clicked
 * view is ignored.
 */
package app.camera.actions

import android.view.View
import tiktok.video.app.ui.camera.VideoEditFragment

internal class OpenPreviewAction(
    private val fragment: VideoEditFragment
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        VideoEditFragment.onPlayClicked(fragment)
    }
}
