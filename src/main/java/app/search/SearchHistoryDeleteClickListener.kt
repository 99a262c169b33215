/*
 * Deletes a single history entry when its delete control is tapped by launching the view model's
 * deleteHistory with the entry's id in the view model's scope.
 */
package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.share.model.SearchHistory

internal class SearchHistoryDeleteClickListener(private val fragment: SearchFragment) : (SearchHistory) -> Unit {

    override fun invoke(history: SearchHistory) {
        val listener = fragment
        val viewModel = listener.viewModel
        val id = history.id
        viewModel.viewModelScope.launch {
            viewModel.deleteHistory(id)
        }
    }
}
