/*
 * On click, passes the view model's canDownload result and a DownloadSoundAction to
 * runWhenLoggedIn.
 */
package app.sound

import android.view.View
import tiktok.video.app.ui.sound.SoundDetailFragment

class SoundDetailDownloadClickListener(private val fragment: SoundDetailFragment) :
    (View) -> Unit {

    override fun invoke(v: View) =
        fragment.runWhenLoggedIn(fragment.viewModel.canDownload(), DownloadSoundAction(fragment))
}
