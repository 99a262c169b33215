/*
 * Supplies the two feed pages to a ViewPager2: position 0 builds a VideoListFragment and position
 * 1 builds a TrendingVideosFragment.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.injection.TrendingVideosFragment
import app.fragment.injection.VideoListFragment

class FeedPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position past the two counted by getItemCount throws, so the count and this when must
     * change together.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> VideoListFragment()
        1 -> TrendingVideosFragment()
        else -> throw IllegalStateException("Invalid tab position for feed")
    }
}
