/*
 * Reacts to each edit of the search input: it hides the history panel and shows either the clear
 * icon or the mic icon, and when the query differs from the view model's it restarts a debounced
 * search job.
 */
package app.search

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.databinding.SearchPagerBinding
import kotlinx.coroutines.launch
import tiktok.video.app.ui.search.SearchFragment

internal class SearchTextWatcher(private val binding: SearchPagerBinding, private val fragment: SearchFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.flSearchHistory.isVisible = false
        binding.ivClear.isVisible = !binding.searchInput.text.isNullOrBlank()
        binding.ivMic.isVisible = binding.searchInput.text.isNullOrBlank()
        // Blank input becomes null, so for example "   " gives null and matches a cleared query.
        val query: String? = binding.searchInput.text?.toString()?.takeIf { x -> x.isNotBlank() }
        val viewModel = fragment.viewModel
        // An unchanged query, such as added trailing spaces after a blank input, starts no search.
        if (query != viewModel.query) {
            // Cancelling the earlier job first means only the latest edit's search survives its
            // delay and runs a load.
            val job = viewModel.pendingJob
            if (job != null) {
                job.cancel()
            }
            viewModel.pendingJob = viewModel.viewModelScope.launch {
                searchDebounced(viewModel, query)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
