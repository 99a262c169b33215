/*
 * Switches the search history panel between shown and hidden on each click by setting the opposite
 * of its current visibility.
 */
package app.search

import android.view.View
import androidx.core.view.isVisible
import app.databinding.SearchPagerBinding

internal class HistoryToggleClickListener(private val binding: SearchPagerBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val historyLayout = binding.flSearchHistory
        historyLayout.isVisible = !historyLayout.isVisible
    }
}
