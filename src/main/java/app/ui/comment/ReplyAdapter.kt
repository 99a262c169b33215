/*
 * Lists the replies under one comment, diffing each submitted list with AsyncListDiffer and
 * binding every reply into a CommentViewHolder2. Before submitting replies through submitComments,
 * the parent CommentAdapter sets replyTotalCount and onHideReplyClick; the submit callback runs
 * once the new list is committed. Full binds set the text, the visibility and every click handler.
 * Payload binds update only the like icon, its click handler and the like count.
 */
package app.ui.comment

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.comment.nav.CommentActionListener
import app.databinding.CommentItemBinding
import views.ViewClickBinder
import tiktok.video.app.R
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.core.Payload

class ReplyAdapter(
    private val listener: CommentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Total replies for the parent, which can exceed the loaded ones. When it does, every row
     * shows the load-more link and its divider.
     */
    var replyTotalCount = 0
    /**
     * Must be assigned before the first bind, or reading it throws. The parent adapter sets it
     * each time it binds its row.
     */
    lateinit var onHideReplyClick: (Int) -> Unit

    private val diffCallback = ReplyDiffCallback()

    private val differ by lazy { AsyncListDiffer(this, diffCallback) }

    override fun getItemCount(): Int = getComments().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentViewHolder2
        val item = getComments()[position]
        // The "hide" action is only shown under the last loaded reply
        val increaseReplies = position == getComments().lastIndex
        // For example, a total of 10 with 3 loaded gives true, while 3 of 3 gives false.
        val hideRepliesView = replyTotalCount > getComments().size
        // Read once so that this row's click keeps the callback that was set at bind time until
        // the next rebind.
        val hideReplyClick = onHideReplyClick
        holder.binding.setComment(item)
        holder.binding.username.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.username.text = item.expandableBody(
            holder.binding.root.context,
            onDescriptionTextClicked = { text ->
                when {
                    text.contains("#") -> holder.listener.onHashtagSelected(text)
                    text.contains("@") -> holder.listener.onMentionSelected(text.substringAfter("@"))
                }
            }
        )
        holder.binding.tvHide.visibility = if (increaseReplies) View.VISIBLE else View.GONE
        // Passes the parent id. The !! throws if a reply has no parentCommentId.
        ViewClickBinder.onClick(holder.binding.tvHide) { hideReplyClick(item.parentCommentId!!) }
        holder.binding.divider.visibility = if (hideRepliesView) View.VISIBLE else View.GONE
        holder.binding.tvLoadMore.visibility = if (hideRepliesView) View.VISIBLE else View.GONE
        ViewClickBinder.onClick(holder.binding.tvReply) { holder.listener.onEditClicked(item) }
        ViewClickBinder.onClick(holder.binding.tvReport) { holder.listener.onCommentSelected(item) }
        ViewClickBinder.onClick(holder.binding.tvUsername) { holder.listener.onReplyClicked(item) }
        ViewClickBinder.onClick(holder.binding.ivThumb) {
            holder.listener.onReplyClicked(item)
        }
        ViewClickBinder.onClick(holder.binding.tvLoadMore) {
            holder.listener.onDeleteClicked(item)
        }
        ViewClickBinder.onClick(holder.binding.ivLikeComment) {
            holder.listener.onLikeClicked(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as CommentViewHolder2
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Merged payloads run from the first one's old snapshot to the last one's new snapshot.
            val payload = payloads.firstOrNull() as Payload<*>? ?: return
            val oldItem = payload.oldItem as Comment
            val newItem = (payloads.last() as Payload<*>).newItem as Comment
            // Only the like state and the like count are compared here; the reply count and reply
            // list are not handled as they are in the parent adapter.
            if (oldItem.liked != newItem.liked) {
                val res = if (newItem.liked) R.drawable.ic_like_filled else R.drawable.ic_like
                val color = ContextCompat.getColor(
                    holder.binding.ivLikeComment.context,
                    if (newItem.liked) R.color.red else R.color.unliked
                )
                holder.binding.ivLikeComment.imageTintList = ColorStateList.valueOf(color)
                holder.binding.ivLikeComment.setImageResource(res)
                // Rebound so that a later tap sends newItem with its current liked state, not the
                // Comment from the last full bind.
                ViewClickBinder.onClick(holder.binding.ivLikeComment) {
                    holder.listener.onLikeClicked(newItem)
                }
            }
            if (oldItem.commentsLikesCount != newItem.commentsLikesCount) {
                // The text comes from likesCount() formatted through the free_comments_like
                // string.
                holder.binding.timestamp.text = holder.binding.timestamp.context.getString(R.string.free_comments_like, newItem.likesCount())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentViewHolder2(
            binding = binding,
            listener = listener,
        )
    }

    /**
     * Returns the differ's committed list, which is the only source for row count and binding.
     */
    fun getComments(): List<Comment> {
        return differ.currentList
    }

    fun submitComments(comments: List<Comment>, onDone: () -> Unit) {
        // onDone runs on the main thread after the diff is committed to currentList. This is the
        // point where the parent checks whether to reveal the list.
        differ.submitList(comments) { onDone() }
    }

    private class ReplyDiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Matching by id lets a liked reply keep its row and update through the payload path.
            return oldItem.id == newItem.id
        }

        override fun getChangePayload(oldItem: Comment, newItem: Comment): Any {
            // Keeps both snapshots so that merged payloads can span from the first old item to the
            // last new item.
            return Payload(
                oldItem,
                newItem,
            )
        }
    }
}
