/*
 * Replays a tapped history entry: it hides the history panel, moves the pager to the tab for the
 * entry's type, and then fills the input with the entry's keyword and puts the cursor after it.
 */
package app.search

import androidx.core.view.isVisible
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.share.model.SearchHistory
import tiktok.video.app.ui.share.model.SearchType

internal class SearchHistoryClickListener(private val fragment: SearchFragment) : (SearchHistory) -> Unit {

    override fun invoke(history: SearchHistory) {
        var listener = fragment
        val binding = listener.binding!!
        binding.flSearchHistory.isVisible = false
        // The tab order USER 0, HASHTAG 1, SOUND 2 must stay the same as the positions that
        // SearchTabPageListener maps back to types.
        val searchIndex = when (history.type) {
            SearchType.USER -> 0
            SearchType.HASHTAG -> 1
            SearchType.SOUND -> 2
        }
        listener = fragment
        val binding2 = listener.binding!!
        binding2.pager.setCurrentItem(searchIndex)
        listener = fragment
        val binding3 = listener.binding!!
        binding3.searchInput.setText(history.keyword)
        listener = fragment
        val binding4 = listener.binding!!
        binding4.searchInput.setSelection(history.keyword.length)
    }
}
