/*
 * Takes the progress code from a sound download. On any non-negative value it moves to the main
 * thread, sets the sound's path to the saved file, dismisses the owner's download dialog and
 * dispatches DOWNLOAD_FINISHED to the associated fragment.
 */
package app.sound

import android.os.Handler
import android.os.Looper
import java.io.File
import tiktok.video.app.ui.sound.model.Sound

class SoundSavedHandler(
    private val owner: SoundListFragment,
    private val sound: Sound,
    private val file: File
) : Function1<Int, Unit> {

    override fun invoke(progress: Int) {
        if (progress < 0) return
        // download finished
        Handler(Looper.getMainLooper()).post {
            // If the associated fragment has been released, no state is changed.
            val target = owner.associatedFragmentWeakReference.get() ?: return@post
            sound.path = file.absolutePath
            owner.downloadDialog?.dismiss()
            target.dispatchSoundEvent(
                SoundChangeEvent(
                    sound = sound,
                    type = SoundChangeEvent.DOWNLOAD_FINISHED
                )
            )
        }
    }
}
