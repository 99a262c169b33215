/*
 * Runs on each edit of the search input and either resets the search or starts a new one on the
 * fragment's view model. It reads the query from binding.searchInput, trimmed, and not from the
 * changed text passed in.
 */
package postvideo

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.databinding.PostVideoBinding
import tiktok.video.app.ui.video.post.PostVideoFragment
import kotlinx.coroutines.launch

class HashtagSearchTextWatcher(private val fragment: PostVideoFragment, private val binding: PostVideoBinding) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val viewModel = fragment.viewModel

        val query = binding.searchInput.text?.toString()?.trim()
        // A blank query cancels both jobs before resetting, so a search still pending cannot
        // refill results after the field is cleared.
        if (query.isNullOrBlank()) {
            viewModel.uploadJob?.cancel()  // Cancel any existing upload job
            viewModel.compressJob?.cancel()
            viewModel.viewModelScope.launch {
                viewModel.searchResetCoroutine()
            }
        } else {
            viewModel.compressJob?.cancel()  // Cancel any existing compress job
            // Storing the new job lets the next edit cancel it, so typing "a" then "ab" leaves
            // only the "ab" search running.
            viewModel.compressJob = viewModel.viewModelScope.launch {
                viewModel.searchDebounceCoroutine(query)
            }
        }
    }

    override fun afterTextChanged(p0: Editable?) {}
}
