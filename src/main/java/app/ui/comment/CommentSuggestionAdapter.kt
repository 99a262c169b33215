/*
 * Shows comment suggestions as chips and reports a tapped chip's text through onSuggestionClick;
 * createBinding inflates a chip and bindItem fills its text and click.
 */
package app.ui.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ChipBinding
import app.ui.feed.BindingListAdapter
import views.ViewClickBinder
import tiktok.video.app.ui.comment.model.CommentSuggestion

class CommentSuggestionAdapter(
    val onSuggestionClick: (String) -> Unit
) : BindingListAdapter<CommentSuggestion, ChipBinding>() {

    /**
     * Identity uses the whole item's equality, while contents compare only the suggestion text.
     */
    override fun areItemsTheSame(oldItem: CommentSuggestion, newItem: CommentSuggestion): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: CommentSuggestion, newItem: CommentSuggestion): Boolean =
        oldItem.suggestion == newItem.suggestion

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ChipBinding {
        // The chip is not attached to the parent here, because the list view attaches item views
        // itself.
        val binding = ChipBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    override fun bindItem(
        binding: ChipBinding,
        data: CommentSuggestion,
        position: Int
    ) {
        binding.chipSuggestion.text = data.suggestion

        // The click lambda captures this item's text when it is bound.
        ViewClickBinder.bind(binding.chipSuggestion) {
            onSuggestionClick(data.suggestion)
        }
    }
}
