/*
 * Hands the tap to the static onPlayClicked with this fragment, so all panels share one play
 * handler.
 */
package app.camera.actions

import android.view.View
import tiktok.video.app.ui.camera.VideoEditFragment

/** The speed panel's play button, the same handler as the other panels'. */
internal class VideoEditSaveAction(
    private val fragment: VideoEditFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        VideoEditFragment.onPlayClicked(fragment)
    }
}
