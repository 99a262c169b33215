/*
 * Supplies a ViewPager2 with exactly three pages and creates a new fragment whenever the pager
 * asks for a position.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.search.SearchHashtagFragment
import app.search.SearchSoundFragment
import app.search.SearchUserFragment

/**
 * The search result pages in tab order: users, hashtags, sounds (the order SearchTabPageListener
 * maps to search types).
 */
class SearchPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must stay in step with the when below, where every position from 2 upwards falls through to
     * the sound page.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SearchUserFragment()
        1 -> SearchHashtagFragment()
        else -> SearchSoundFragment()
    }
}
