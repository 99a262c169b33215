/*
 * Row holder for a comment item that keeps the inflated binding and the action listener.
 */
package app.ui.comment

import androidx.recyclerview.widget.RecyclerView
import app.comment.nav.CommentActionListener
import app.databinding.CommentItemBinding

class CommentViewHolder2(binding: CommentItemBinding, listener: CommentActionListener) :
    RecyclerView.ViewHolder(
        binding.root
    ){
    val binding = binding
    val listener = listener
}
