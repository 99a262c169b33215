/*
 * Only sets the holder's nested comment list to VISIBLE and never hides it. Posting on the view
 * delays this to a later turn of the UI thread, after the current bind.
 */
package app.tasks

import android.view.View
import app.ui.comment.CommentViewHolder

/**
 * Posted on a comment row's reply list to show it once its replies are in place. [kind] tells
 * which bind posted it (1 a full bind of an expanded comment, 2 a tap on "view replies", 4 a
 * partial bind); each shows the list the same way.
 */
class RevealRepliesRunnable(private val holder: CommentViewHolder, val kind: Int) : Runnable {
    override fun run() {
        holder.binding.rvNestedComments.visibility = View.VISIBLE
    }
}
