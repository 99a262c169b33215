package tiktok.video.app.search

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ExploreBindingBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.search.SearchFragment

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest : FromTheStart() {
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    private fun MainActivity.openSearch(): SearchFragment {
        findViewById<View>(R.id.discoverFragment).performClick()
        idle()
        DataBindingUtil.getBinding<ExploreBindingBase>(current()!!.requireView())!!.searchInput.performClick()
        idle()
        return current() as SearchFragment
    }

    /** Job 16: the explore screen's search bar opens the search screen. */
    @Test
    fun theExploreSearchBarOpensTheSearch() {
        val activity = startApp()
        activity.openSearch()
        assertEquals(R.id.searchFragment, activity.getNavController().currentDestination?.id)
    }
}
