/*
 * Serves as the post icon's click action. Each click checks the login state first, then resolves
 * the video at the pager's current page and hands non-empty input to CommentSender.
 */
package app.fragment.injection

import android.view.View
import androidx.navigation.fragment.findNavController
import app.comment.nav.CommentSender
import tiktok.video.app.R
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment

/**
 * The post icon of the deep-link video list: sends the typed comment on the video shown, or opens
 * the login screen for a logged-out user.
 */
class DeeplinkCommentClickLambda(private val fragment: DeeplinkVideoListContainerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.apply {
            if (!commentsViewModel.isLoggedIn()) {
                findNavController().navigate(R.id.loginFragment)
                return
            }
            // getOrNull gives null when no list is loaded yet or the current page is past the end
            // of the list.
            val video = videosViewModel.videosFlow.value.data?.getOrNull(adapter.currentPage)
            val etComment = binding?.etComment ?: return
            // Empty text sends nothing; -1 when no video is at the current page.
            if (!etComment.text.isNullOrEmpty()) {
                CommentSender.submit(etComment, commentsViewModel, video?.id ?: -1)
            }
        }
    }
}
