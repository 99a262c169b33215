/*
 * Click handler for the comment input. On each click it passes a new CommentPostAction to the
 * fragment's runIfLoggedIn, so posting goes through that check.
 */
package app.comment.nav

import android.view.View
import app.databinding.CommentsBinding
import tiktok.video.app.ui.comment.CommentsFragment

class CommentInputClickListener(
    private val fragment: CommentsFragment,
    private val binding: CommentsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.runIfLoggedIn(CommentPostAction(binding, fragment))
    }
}
