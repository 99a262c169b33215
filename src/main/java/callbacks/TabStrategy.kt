/*
 * TabLayoutMediator calls onConfigureTab for each page position, and positions 0 to 2 get three
 * string resources as labels.
 */
package callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundsFragment

/**
 * Titles the sounds picker's tabs in SoundPagerAdapter's order: trending, favourites, local. The
 * type is the case number of this strategy among the app's tab strategies.
 */
class TabStrategy(private val fragment: SoundsFragment, private val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The adapter must supply exactly three pages; a page at position 3 would throw
        // IllegalStateException when the mediator builds the tabs.
        tab.text = when (position) {
            0 -> fragment.getString(R.string.tab_trending)
            1 -> fragment.getString(R.string.tab_favourites)
            2 -> fragment.getString(R.string.tab_local)
            else -> throw IllegalStateException("Invalid tab position for sounds")
        }
    }
}
