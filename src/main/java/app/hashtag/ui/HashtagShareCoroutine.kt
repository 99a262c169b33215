/*
 * Shares the current hashtag from the detail screen. It builds a deep link from the tag name, the
 * current user's username (empty if there is none) and the deep_link referrer string, then offers
 * the message through a system chooser.
 */
package app.hashtag.ui

import android.content.Intent
import sharing.ShareLinkHelper
import tiktok.video.app.R
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.hashtag.HashtagDetailFragment

suspend fun HashtagDetailFragment.shareHashtag() {
    val name = viewModel.tagName
    val link = ShareLinkHelper.buildShareUri(
            type     = DeepLinkType.Hashtag,
            null,
            hashtag  = name,
            uniqueId = viewModel.userRepo.getCurrentUser()?.username.orEmpty(),
            referrer = context?.getString(R.string.deep_link)
    )
    // If no link could be built, the message carries only the tag name.
    val message = if (link != null) {
        getString(R.string.text_share_hashtag_with, name, link)
    } else {
        getString(R.string.text_share_hashtag, name)
    }

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    startActivity(Intent.createChooser(shareIntent, null))
}
