/*
 * Handles a tap on the hashtag screen's comment control. A logged-in user's non-empty comment is
 * sent for the video on the pager's current page, taken from the hashtag view model's current tab.
 * Otherwise it navigates to login.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import app.comment.nav.CommentSender
import tiktok.video.app.R
import tiktok.video.app.ui.video.HashtagVideoListContainerFragment
import tiktok.video.app.ui.video.model.Video

class HashtagCommentClickListener(private val fragment: HashtagVideoListContainerFragment):  (View) -> Unit{
    override fun invoke(p1: View) {
        fragment.apply {
            if (commentsViewModel.isLoggedIn()) {
                binding!!.apply {
                    val adapterPosition = adapter.currentPage

                    var currentVideo: Video?
                    hashtagViewModel.value.getVideosFor(hashtagViewModel.value.currentTab).value.data.let {
                        currentVideo = it?.get(adapterPosition)
                    }

                    // If no list is loaded, the id becomes -1, which is still passed to the
                    // sender.
                    val videoId = currentVideo?.id ?: -1
                    if (!etComment.text.isNullOrEmpty())
                        commentsViewModel.let {
                            CommentSender.submit(etComment, it, videoId)
                        }
                }
            } else findNavController().navigate(R.id.loginFragment)
        }
    }
}
