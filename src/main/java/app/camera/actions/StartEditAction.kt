/*
 * Click handler that calls VideoEditFragment.onPlayClicked for its fragment, the same call
 * OpenPreviewAction makes.
 */
package app.camera.actions

import android.view.View
import tiktok.video.app.ui.camera.VideoEditFragment

internal class StartEditAction(
    private val fragment: VideoEditFragment
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        VideoEditFragment.onPlayClicked(fragment)
    }
}
