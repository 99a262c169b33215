/*
 * Keeps the view model's search type matched to the selected pager page by mapping each page
 * position to a type.
 */
package app.search

import androidx.viewpager2.widget.ViewPager2
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.share.model.SearchType

internal class SearchTabPageListener(private val searchFragment: SearchFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val viewModel = searchFragment.viewModel
        // Only positions 0 to 2 are valid, and any other position throws IllegalStateException.
        viewModel.searchType = when (position) {
            0 -> SearchType.USER
            1 -> SearchType.HASHTAG
            2 -> SearchType.SOUND
            else -> throw IllegalStateException("Invalid search tab position")
        }
    }
}
