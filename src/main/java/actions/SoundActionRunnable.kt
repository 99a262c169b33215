/*
 * Carries out a deferred sound action for a sound list tab; only type 4 does anything, and every
 * other type runs to no effect.
 */
package actions

import androidx.navigation.fragment.findNavController
import app.sound.SoundListFragment
import app.util.ToastHelper
import tiktok.video.app.ui.sound.model.Sound

/**
 * A sound action posted to the main thread from a sound list tab. Type 4 picks a sound that is
 * already a file on the device: it goes back to the camera under "arg_sound" and the picker closes.
 */
class SoundActionRunnable(
    private val fragment: SoundListFragment,
    private val sound: Sound,
    private val type: Int
) : Runnable {
    override fun run() {
        // isAdded guards both requireParentFragment calls, which throw once the tab is no longer
        // attached.
        if (type == 4 && fragment.isAdded) {
            // The result is handed to the parent before navigateUp pops the picker.
            ToastHelper.sendResult(fragment.requireParentFragment(), "arg_sound", sound)
            fragment.requireParentFragment().findNavController().navigateUp()
        }
    }
}
