/*
 * Applies each suggestion list to the fragment. The title and results views show only for a
 * non-empty list, and the adapter receives every list, empty or not.
 */
package app.login.callbacks

import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.login.CreateUsernameFragment

/** Collects username suggestions for [CreateUsernameFragment]: toggles the suggestion views and submits the list. */
class CreateUsernameSuggestionCollector(
    private val suggestions: Flow<List<String>>,
    private val fragment: CreateUsernameFragment,
) {
    suspend fun collect() {
        suggestions.collectLatest { list ->
            fragment.binding?.let { binding ->
                binding.titleText.visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                binding.resultsList.visibility =
                    if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            // Runs even when binding is null, so the adapter always holds the latest list.
            fragment.adapterLazy.value.submitList(list)
        }
    }
}
