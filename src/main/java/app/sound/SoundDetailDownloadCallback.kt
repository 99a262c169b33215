/*
 * Both outcomes are posted on the fragment's handler, whatever thread reports the end of the
 * download.
 */
package app.sound

import app.util.ToastHelper
import java.io.File
import tiktok.video.app.ui.sound.SoundDetailFragment

/**
 * Hears how the sound detail's download into [directory] ended (VideoDownloadListener passes null
 * when done, the error text on failure). Done: the dialog finishes and the camera opens with the
 * file. Failed: the dialog closes and the error is shown.
 */
class SoundDetailDownloadCallback(
    private val fragment: SoundDetailFragment,
    private val directory: File
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        fragment.handler.post {
            if (error == null) {
                // On success, the path of the directory, not of a single file, goes to
                // scheduleSoundUpdate.
                fragment.scheduleSoundUpdate(directory.path)
            } else {
                // A cleared or absent dialog reference skips the dismiss; only the toast below
                // requires the fragment to be added.
                fragment.dialogRef?.get()?.dismiss()
                if (fragment.isAdded) ToastHelper.showToast(fragment, error)
            }
        }
    }
}
