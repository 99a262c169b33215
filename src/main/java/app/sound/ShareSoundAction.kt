/*
 * Builds share text around a deep link to the current sound and opens the system share chooser
 * with it. invoke asks createShareSoundLink for the link, uses the store-link text when the link
 * is null, and then starts the chooser on the main dispatcher through ShareSoundLauncher.
 */
package app.sound

import android.content.Intent
import android.net.Uri
import deeplink.DeepLinkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tiktok.video.app.R
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.sound.SoundDetailFragment

class ShareSoundAction(private val fragment: SoundDetailFragment) {

    suspend operator fun invoke() {

        val deepLink = createShareSoundLink()

        val desc = if (deepLink != null) {
            fragment.getString(R.string.share_sound_link, deepLink)
        } else {
            fragment.getString(R.string.share_store_link)
        }

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, desc)
        shareIntent.type = "text/plain"

        val chooser = Intent.createChooser(shareIntent, null)

        // The activity is started on the main thread, whatever dispatcher invoke was called on.
        withContext(Dispatchers.Main) {
            ShareSoundLauncher(fragment, chooser).launch()
        }
    }

    private suspend fun createShareSoundLink(): Uri? {
        // The sound id goes through IdEncoder before it enters the link, and title and description
        // are null when the fragment has no context.
        val link = when (val viewModel = fragment.viewModel) {
            else -> DeepLinkHelper.create(
                type = DeepLinkType.Sound,
                id = deeplink.IdEncoder.encode(viewModel.soundId.toString()),
                accountName = viewModel.currentUser.get()?.username ?: "",
                title = fragment.context?.getString(R.string.check_out_this_video),
                description = fragment.context?.getString(R.string.check_out_this_video_noname)
            )
        }
        return link
    }

    class ShareSoundLauncher(private val fragment: SoundDetailFragment, private val intent: Intent) {
        fun launch() {
            fragment.startActivity(
                intent
            )
        }
    }

}
