/*
 * Clears the whole search history when a view is clicked by launching the view model's suspending
 * clearHistory in the view model's own coroutine scope.
 */
package app.search

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tiktok.video.app.ui.search.SearchFragment

internal class ClearSearchHistoryClickListener(private val fragment: SearchFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val listener = fragment
        val viewModel = listener.viewModel
        viewModel.viewModelScope.launch {
            viewModel.clearHistory()
        }
    }
}
