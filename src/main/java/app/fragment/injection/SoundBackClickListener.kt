/*
 * Handles a click by navigating up from the fragment's current destination; the Boolean result of
 * navigateUp is ignored.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.video.SoundVideoListContainerFragment

class SoundBackClickListener(private val fragment: SoundVideoListContainerFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
