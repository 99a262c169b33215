/*
 * Holds a comment row's binding and listener, plus a reply adapter that is created on first read
 * and kept for the holder's lifetime.
 */
package app.ui.comment

import androidx.recyclerview.widget.RecyclerView
import app.comment.nav.CommentActionListener
import app.databinding.CommentItemBindingBase

class CommentViewHolder(
    val binding: CommentItemBindingBase,
    val listener: CommentActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    val nestedAdapter: ReplyAdapter by lazy { ReplyAdapter(listener) }
}
