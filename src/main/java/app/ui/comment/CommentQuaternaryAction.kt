/*
 * Click handler that passes its comment to the holder listener's onLikeClicked and ignores the
 * clicked view.
 */
package app.ui.comment

import android.view.View
import tiktok.video.app.ui.comment.model.Comment

class CommentQuaternaryAction(val holder: CommentViewHolder, val comment: Comment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        return holder.listener.onLikeClicked(comment)
    }
}
