/*
 * Passes a suggestion list to the fragment's suggestions adapter. The cast is unchecked, so an
 * element that is not a CommentSuggestion fails only when the adapter reads it as one.
 */
package app.comment.nav

import tiktok.video.app.ui.comment.CommentsFragment
import tiktok.video.app.ui.comment.model.CommentSuggestion

class SuggestionsSubmitter(private val fragment: CommentsFragment) {

    fun submit(value: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        fragment.suggestionsAdapter.submitList(value as List<CommentSuggestion>)
    }
}
