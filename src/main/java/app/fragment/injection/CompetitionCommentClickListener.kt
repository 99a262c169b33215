/*
 * Handles a tap on the competition screen's comment control. A logged-in user's non-empty comment
 * is sent for the video on the pager's current page within the competition view model's current
 * tab. Anyone not logged in is sent to the login destination instead.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import app.comment.nav.CommentSender
import tiktok.video.app.R
import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment
import tiktok.video.app.ui.video.model.Video

class CompetitionCommentClickListener(private val fragment: CompetitionVideoListContainerFragment): (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.apply {
            if (commentsViewModel.isLoggedIn()) {
                binding!!.apply {
                    // The current page number is used directly as an index into the current tab's
                    // loaded video list.
                    val adapterPosition = adapter.currentPage
                    val type = competitionViewModel.currentTab
                    var currentVideo: Video?
                    competitionViewModel.getVideosFor(type).value.data.let {
                        currentVideo = it?.get(adapterPosition)
                    }

                    // If no video data is loaded, the id falls back to -1, and that value is still
                    // passed to the sender.
                    val videoId = currentVideo?.id ?: -1
                    if (!etComment.text.isNullOrEmpty())
                        CommentSender.submit(etComment, commentsViewModel, videoId)
                }
            } else findNavController().navigate(R.id.loginFragment)
        }
    }
}
