/*
 * Handles the comment send button on the sound video list: a logged-in user posts the typed
 * comment against the video at the adapter's current page, and any other user is sent to the login
 * screen.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import app.comment.nav.CommentSender
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundViewModel
import tiktok.video.app.ui.video.SoundVideoListContainerFragment

class SoundCommentClickListener(private val fragment: SoundVideoListContainerFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.commentsViewModel.isLoggedIn()) {
            val currentPosition = fragment.adapter.currentPage
            // The video comes from the list of the sound view model's current tab; get has no
            // bounds fallback, so currentPage must index that list whenever data is non-null.
            val video = fragment.soundViewModel.value.getVideosFor(
                fragment.soundViewModel.value.currentTab
            ).value.data?.get(
                currentPosition
            )
            // -1 when no video is at the current position
            val itemId = video?.id ?: -1
            // Empty input sends nothing; binding!! requires the fragment's view to still exist.
            if (!fragment.binding!!.etComment.text.isNullOrEmpty()) {
                CommentSender.submit(
                    fragment.binding!!.etComment, fragment.commentsViewModel,
                    itemId
                )
            }
        } else {
            fragment.findNavController().navigate(R.id.loginFragment)
        }
    }
}
