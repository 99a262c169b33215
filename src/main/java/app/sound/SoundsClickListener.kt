/*
 * Click handler that navigates up one level from the sounds screen.
 */
package app.sound

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.sound.SoundsFragment

class SoundsClickListener(private val fragment: SoundsFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.findNavController().navigateUp()
    }
}
