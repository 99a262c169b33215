package tiktok.video.app.hashtag

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.ListLoaderBinding
import hashtag.HashTagAdapter
import hashtagui.HashtagListFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.hashtag.HashtagListFragment
import tiktok.video.app.ui.hashtag.model.HashTag

@RunWith(RobolectricTestRunner::class)
class HashtagJobsTest : FromTheStart() {
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    /** Job 14: the popular hashtags list, the tag with the most videos first. */
    @Test
    fun theHashtagListShowsThePopularTags() {
        val activity = startApp()
        activity.getNavController().navigate(R.id.hashtagListFragment, HashtagListFragmentArgs("popular").toBundle())
        idle()
        val list = activity.current() as HashtagListFragment
        val rows = DataBindingUtil.getBinding<ListLoaderBinding>(list.requireView())!!.listView
        awaitMain { (rows.adapter?.itemCount ?: 0) == server.hashtags.size }
        assertEquals("dance", ((rows.adapter as HashTagAdapter).currentList[0] as HashTag).tag)
    }
}
