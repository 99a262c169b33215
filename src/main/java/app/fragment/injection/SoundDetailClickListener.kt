/*
 * Opens the sound detail screen for the owner's video after recording a SOUND_DETAIL_OPENED event
 * through the view model.
 */
package app.fragment.injection

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.sound.SoundDetailFragmentArgs
import tiktok.video.app.R
import navigation.defaultNavOptions

class SoundDetailClickListener(private val owner: VideoItemFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is recorded even when the video has no sound, with sound_id null in the
        // bundle.
        owner.viewModel.trackEvent(
            "SOUND_DETAIL_OPENED",
            bundleOf("video_id" to owner.video.id, "sound_id" to owner.video.sound?.id)
        )

        val soundDetailArgs = owner.video.sound?.let {
            SoundDetailFragmentArgs(sound = it).toBundle()
        }

        // Without a sound there are no arguments to pass, so the click does nothing further.
        if (soundDetailArgs != null) {
            owner.findNavController().navigate(
                R.id.sound_detail_dest,
                soundDetailArgs,
                defaultNavOptions()
            )
        }
    }
}
