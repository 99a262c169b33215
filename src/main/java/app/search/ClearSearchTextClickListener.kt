/*
 * Empties the search input on click; a null text is shown as an empty field.
 */
package app.search

import android.view.View
import app.databinding.SearchPagerBinding

internal class ClearSearchTextClickListener(private val binding: SearchPagerBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.searchInput.setText(null as CharSequence?)
    }
}
