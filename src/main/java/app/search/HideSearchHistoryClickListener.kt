/*
 * Hides the search history panel on click; the panel stays hidden until other code shows it again.
 */
package app.search

import android.view.View
import androidx.core.view.isVisible
import app.databinding.SearchPagerBinding

internal class HideSearchHistoryClickListener(private val binding: SearchPagerBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.flSearchHistory.isVisible = false
    }
}
