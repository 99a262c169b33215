/*
 * Click handler usable as a Kotlin function type; it navigates from the record screen's controller
 * to the drafts destination.
 */
package recordvideo

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.R
import tiktok.video.app.ui.recording.RecordVideoFragment

/** Opens the saved drafts. */
class DraftsClickHandler(private val fragment: RecordVideoFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigate(R.id.draftVideosFragment)
    }
}
