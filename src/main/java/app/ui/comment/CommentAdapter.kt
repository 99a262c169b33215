/*
 * Shows top-level comments in a RecyclerView, where each row hosts its own nested list of replies
 * through the holder's ReplyAdapter. Lists arrive through submitList and are diffed off the main
 * thread by AsyncListDiffer. Rows whose contents changed receive a Payload that holds the old and
 * new Comment. A full bind sets the text, the click handlers and the reply section. A payload bind
 * touches only the reply list, the reply count, the like icon and the like count, so other views
 * keep what the last full bind set. Every click is forwarded to the shared CommentActionListener.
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
import app.databinding.CommentItemBindingBase
import app.tasks.RevealRepliesRunnable
import views.ViewClickBinder
import java.lang.ref.WeakReference
import tiktok.video.app.R
import tiktok.video.app.ui.comment.model.Comment
import tiktok.video.app.ui.core.Payload

class CommentAdapter(
    private val listener: CommentActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep a detached RecyclerView reachable; nothing in this
     * class reads it.
     */
    var recyclerView: WeakReference<RecyclerView>? = null

    private val diffCallback = CommentDiffCallback()

    /**
     * Created on first use because it needs this adapter as its update callback. getItemCount and
     * both binds read its currentList, so that list is the only source of rows.
     */
    private val differ by lazy { AsyncListDiffer(this, diffCallback) }

    /**
     * The diff runs in the background, and the new list becomes currentList with change
     * notifications only when the diff finishes. Submitting the same list instance again is
     * ignored by AsyncListDiffer.
     */
    fun submitList(comments: List<Comment>) = differ.submitList(comments)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentViewHolder
        val item = differ.currentList[position]
        holder.binding.setComment(item)
        val replyCount = item.childCommentsCount
        // The view-replies link and its divider show only when there are replies and the comment
        // is not expanded. For example, a count of 3 with expandReplies false shows them, while a
        // count of 0 hides them.
        val showReplies = replyCount > 0 && !item.expandReplies
        // The body's #tags and @mentions are clickable spans, which take taps through a link movement method.
        holder.binding.usernameView.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.usernameView.text = item.expandableBody(
            holder.binding.root.context,
            onDescriptionTextClicked = { text ->
                when {
                    // Tags are passed with their # kept, while mentions drop everything up to and
                    // including the first @. A span holding both is treated as a hashtag because
                    // that branch is checked first.
                    text.contains("#") -> holder.listener.onHashtagSelected(text)
                    text.contains("@") -> holder.listener.onMentionSelected(text.substringAfter("@"))
                }
            }
        )
        // The holder's ReplyAdapter lives as long as the holder, so the same instance is attached
        // again on every bind.
        holder.binding.rvNestedComments.adapter = holder.nestedAdapter
        holder.binding.divider.visibility = if (showReplies) View.VISIBLE else View.GONE
        holder.binding.tvViewReplies.visibility = if (showReplies) View.VISIBLE else View.GONE
        ViewClickBinder.onClick(holder.binding.tvViewReplies) {
            // A non-empty nested list means replies are already loaded, so the link and divider
            // are hidden and the reveal is posted to run after the current frame's work.
            if (holder.nestedAdapter.itemCount > 0) {
                holder.binding.tvViewReplies.visibility = View.GONE
                holder.binding.divider.visibility = View.GONE
                holder.binding.rvNestedComments.post(RevealRepliesRunnable(holder, 2))
                holder.listener.onScrolledTo(item.id)
            } else {
                holder.listener.onReportClicked(item)
            }
        }
        ViewClickBinder.onClick(holder.binding.tvReply) {
            holder.listener.onEditClicked(item)
        }
        ViewClickBinder.onClick(holder.binding.ivLikeComment) {
            holder.listener.onLikeClicked(item)
        }
        ViewClickBinder.onClick(holder.binding.tvReport) {
            holder.listener.onCommentSelected(item)
        }
        ViewClickBinder.onClick(holder.binding.tvUsername) {
            holder.listener.onReplyClicked(item)
        }
        ViewClickBinder.onClick(holder.binding.ivThumb) {
            holder.listener.onReplyClicked(item)
        }
        holder.nestedAdapter.apply {
            replyTotalCount = item.childCommentsCount
            // The lambda captures this holder, so it is reassigned on every bind. Hiding notifies
            // the listener with the parent id and swaps the reply list back for the view-replies
            // link.
            onHideReplyClick = { parentId ->
                holder.listener.onItemRemoved(parentId)
                holder.binding.divider.visibility = View.VISIBLE
                holder.binding.tvViewReplies.visibility = View.VISIBLE
                holder.binding.rvNestedComments.visibility = View.GONE
            }
        }
        val replies = item.childComments
        // A null or empty reply list empties the nested adapter, which may still hold the replies
        // of the comment this recycled row showed before.
        if (replies != null && replies.isNotEmpty()) {
            holder.nestedAdapter.submitComments(replies) {
                // Runs after the diff commits. Replies are revealed only when the comment is
                // marked expanded and the list is not yet visible, so rebinding an open row posts
                // nothing.
                if (holder.binding.rvNestedComments.visibility != View.VISIBLE && item.expandReplies) {
                    holder.binding.rvNestedComments.post(RevealRepliesRunnable(holder, 1))
                }
            }
        } else {
            holder.nestedAdapter.submitComments(emptyList()) {}
        }
    }

    /**
     * Payloads come only from CommentDiffCallback.getChangePayload, so each one is a Payload of
     * two Comments. An empty list asks for a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        holder as CommentViewHolder
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Several changes merged before binding run from the first payload's old snapshot to
            // the last one's new snapshot.
            val payload = payloads.firstOrNull() as Payload<*>? ?: return
            val oldItem = payload.oldItem as Comment
            val newItem = (payloads.last() as Payload<*>).newItem as Comment

            val replies = newItem.childComments
            // Unlike the full bind, a null or empty reply list here leaves the nested adapter's
            // current replies in place.
            if (replies != null && replies.isNotEmpty()) {
                holder.nestedAdapter.submitComments(replies) {
                    if (holder.binding.rvNestedComments.visibility != View.VISIBLE && newItem.expandReplies) {
                        holder.binding.tvViewReplies.visibility = View.GONE
                        holder.binding.divider.visibility = View.GONE
                        holder.binding.rvNestedComments.post(RevealRepliesRunnable(holder, 4))
                    }
                }
            }
            // Each block compares one field between the snapshots, so an unchanged field causes no
            // view work. For example, a like toggle with equal counts updates only the icon.
            if (oldItem.childCommentsCount != newItem.childCommentsCount) {
                holder.binding.tvViewReplies.text = holder.binding.tvViewReplies.context.getString(R.string.reply, newItem.childCommentsCount)
            }
            if (oldItem.liked != newItem.liked) {
                val res = if (newItem.liked) R.drawable.ic_like_filled else R.drawable.ic_like
                val color = ContextCompat.getColor(
                    holder.binding.ivLikeComment.context,
                    if (newItem.liked) R.color.red else R.color.unliked
                )
                holder.binding.ivLikeComment.imageTintList = ColorStateList.valueOf(color)
                holder.binding.ivLikeComment.setImageResource(res)
                // Rebinding the click makes a later tap send newItem, with its current liked
                // state, instead of the Comment captured at the last full bind.
                ViewClickBinder.onClick(holder.binding.ivLikeComment) {
                    holder.listener.onLikeClicked(newItem)
                }
            }
            if (oldItem.commentsLikesCount != newItem.commentsLikesCount) {
                // The text comes from likesCount() formatted through the free_comments_like
                // string.
                holder.binding.timeView.text = holder.binding.timeView.context.getString(R.string.free_comments_like, newItem.likesCount())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val privateBinding = CommentItemBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The holder gets the adapter's listener so that its lazily created ReplyAdapter forwards
        // reply clicks to the same place.
        return CommentViewHolder(
            binding = privateBinding,
            listener = listener,
        )
    }

    private class CommentDiffCallback : DiffUtil.ItemCallback<Comment>() {

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Relies on Comment equality, so any difference, including in childComments, marks the
            // row as changed and produces a payload.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
            // Rows are matched by id, so a comment whose fields change keeps its holder and gets a
            // payload bind instead of being removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun getChangePayload(oldItem: Comment, newItem: Comment): Any {
            // Both snapshots are kept because, when several changes merge before a bind, the
            // payload bind reads the first payload's old item and the last payload's new item.
            return Payload(
                oldItem,
                newItem,
            )
        }
    }
}
