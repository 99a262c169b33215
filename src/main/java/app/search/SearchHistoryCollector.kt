/*
 * Keeps the history panel in step with a flow of history lists, showing the right empty-state text
 * on each emission and passing the list to the fragment's adapter.
 */
package app.search

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.share.model.SearchHistory

internal suspend fun collectSearchHistory(flow: Flow<List<SearchHistory>>, fragment: SearchFragment) {
    flow.collectLatest { x ->
        var listener = fragment
        val binding = listener.binding!!
        // An empty list shows the no-history text and hides the clear-all text, and a non-empty
        // list does the reverse.
        binding.tvNoSearch.visibility = if (x.isEmpty()) View.VISIBLE else View.GONE
        listener = fragment
        val binding2 = listener.binding!!
        binding2.tvClearHistory.visibility = if (!x.isEmpty()) View.VISIBLE else View.GONE
        fragment.adapter.submitList(x, null)
        Unit
    }
}
