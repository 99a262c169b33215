/*
 * Click handler that leaves reply mode. It sets the view model's replyToId to -1 and unbinds the
 * click binding from the comment group view.
 */
package app.comment.nav

import android.view.View
import app.databinding.CommentsBinding
import views.ViewClickBinder
import tiktok.video.app.ui.comment.CommentsFragment

class CommentInputResetListener(
    private val fragment: CommentsFragment,
    private val binding: CommentsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.replyToId = -1
        ViewClickBinder.unbind(binding.commentGroup)
    }
}
