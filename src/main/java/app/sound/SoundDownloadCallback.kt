/*
 * The result is posted to the main looper and dropped once the list fragment is detached, so a
 * download that ends late touches no views.
 */
package app.sound

import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import actions.SoundActionRunnable
import app.util.ToastHelper
import tiktok.video.app.R
import tiktok.video.app.ui.sound.model.Sound
import java.io.File

/**
 * Hears how a sound's download ended (SoundDownloadListener reports 0 when done, -1 on failure).
 * Done: the sound, now played from the downloaded file, is picked for the camera. Failed: the
 * progress goes away and a message says so.
 */
class SoundDownloadCallback(
    private val fragment: SoundListFragment,
    private val sound: Sound,
    private val file: File
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        Handler(Looper.getMainLooper()).post {
            if (!fragment.isAdded) return@post
            fragment.binding?.progressBar?.isVisible = false
            // Any negative value means failure; zero or any positive value counts as done.
            if (progress < 0) {
                ToastHelper.showErrorToast(fragment, R.string.something_went_wrong)
            } else {
                // The copy keeps every other field of the sound and only swaps its url for the
                // local file path.
                SoundActionRunnable(fragment, sound.copy(url = file.absolutePath), 4).run()
            }
        }
    }
}
