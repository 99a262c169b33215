/*
 * Send action that is deferred until the fragment's login check lets it run. It hands the comment
 * field, the view model and the video id from the navigation arguments to CommentSender.
 */
package app.comment.nav

import app.databinding.CommentsBinding
import app.util.TextUtils2
import tiktok.video.app.ui.comment.CommentsFragment

class CommentPostAction(
    private val binding: CommentsBinding,
    private val fragment: CommentsFragment
) : () -> Unit {
    override fun invoke() {
        // The send only proceeds when the field holds text.
        if (!TextUtils2.isEmpty(binding.etComment, "etComment.text")) {
            CommentSender.submit(binding.etComment, fragment.viewModel, fragment.navArgs.videoId)
        }
    }
}
