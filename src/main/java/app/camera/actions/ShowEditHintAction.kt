/*
 * Navigates through the fragment's NavController using R.id.action_editHint, passing no arguments,
 * nav options or extras.
 */
package app.camera.actions

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.camera.VideoEditFragment

internal class ShowEditHintAction(
    private val fragment: VideoEditFragment
) :
    (View) -> Unit {
    override fun invoke(v: View) {
        fragment.findNavController().navigate(R.id.action_editHint, null, null, null)
    }
}
