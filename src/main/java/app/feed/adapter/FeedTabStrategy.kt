/*
 * TabLayoutMediator calls onConfigureTab once per page to label that tab from the fragment's
 * strings. The labels must follow the pager adapter's page order.
 */
package app.feed.adapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tiktok.video.app.R
import tiktok.video.app.ui.feed.FeedFragment

/**
 * Titles the home screen's tabs in FeedPagerAdapter's order: following, for you. The type is the
 * case number of this strategy among the app's tab strategies.
 */
class FeedTabStrategy(private val fragment: FeedFragment, private val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 have a title; a third tab fails fast instead of showing no label.
        tab.text = when (position) {
            // getString needs the fragment to be attached to a context, so the tabs must be
            // configured while it is attached.
            0 -> fragment.getString(R.string.tab_following)
            1 -> fragment.getString(R.string.tab_for_you)
            else -> throw IllegalStateException("Invalid tab position")
        }
    }
}
