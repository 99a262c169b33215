package app.comment.nav

import tiktok.video.app.ui.comment.CommentsFragment

class SuggestionsSubmitter(private val fragment: CommentsFragment) {

    /**
     * Items are untyped, so the adapter must handle every element kind the flow emits.
     */
    fun submit(value: List<Any>) {
        fragment.suggestionsAdapter.submitList(value)
    }
}
