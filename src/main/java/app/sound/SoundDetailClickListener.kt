/*
 * Click handler that leaves the sound detail screen by navigating up one level.
 */
package app.sound

import android.view.View
import androidx.navigation.fragment.findNavController
import tiktok.video.app.ui.sound.SoundDetailFragment

class SoundDetailClickListener(private val fragment: SoundDetailFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.findNavController().navigateUp()
    }
}
