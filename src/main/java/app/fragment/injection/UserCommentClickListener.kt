/*
 * Same send flow as the sound screen but for a user's video list: a logged-in user posts the typed
 * comment for the video at the current page, and any other user goes to login.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import app.comment.nav.CommentSender
import tiktok.video.app.R
import tiktok.video.app.ui.profile.ProfileViewModel
import tiktok.video.app.ui.video.UserVideoListContainerFragment

class UserCommentClickListener(private val fragment: UserVideoListContainerFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.commentsViewModel.isLoggedIn()) {
            val currentPosition = fragment.videoAdapter.currentPage
            // getOrNull turns an out-of-range page or null data into a null video instead of
            // throwing.
            val video = fragment.profileViewModel.value.userVideos
                .value.data?.getOrNull(currentPosition)
            // -1 when no video is at the current position
            val itemId = video?.id ?: -1
            // Empty text skips submission; the binding must be non-null at this point.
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
