/*
 * Declares the callbacks a comment list raises: actions on a single comment (like, reply, delete,
 * edit, report), list position events, and taps on mentions or hashtags.
 */
package app.comment.nav

import tiktok.video.app.ui.comment.model.Comment

interface CommentActionListener {
    fun onCommentSelected(comment: Comment)
    fun onLikeClicked(comment: Comment)
    fun onReplyClicked(comment: Comment)
    fun onDeleteClicked(comment: Comment)
    fun onEditClicked(comment: Comment)
    fun onReportClicked(comment: Comment)
    fun onScrolledTo(position: Int)
    fun onItemRemoved(position: Int)
    fun onMentionSelected(username: String)
    fun onHashtagSelected(hashtag: String)
}
