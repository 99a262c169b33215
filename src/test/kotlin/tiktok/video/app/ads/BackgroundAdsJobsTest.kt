package tiktok.video.app.ads

import android.view.View
import app.fragment.injection.TrendingVideosFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feed.AdListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.feed.FeedFragment

/** Analytics and the feed's ad slot from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundAdsJobsTest : FromTheStart() {

    /** The values the remote config stand-in holds as fetched ones (it fetches none itself). */
    @Suppress("UNCHECKED_CAST")
    private val remoteValues = FirebaseRemoteConfig::class.java.getDeclaredField("activated")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>

    @After
    fun clearRemoteValues() = remoteValues.clear()

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun aScreenViewIsLoggedWithTheSignedInUserAndTheDeviceFields() {
        val amy = signIn("amy")
        val activity = startApp()
        activity.findViewById<View>(R.id.discoverFragment).performClick()
        awaitMain { logged("FirebaseAnalytics").any { it.startsWith("explore screen ") } }
        val event = logged("FirebaseAnalytics").first { it.startsWith("explore screen ") }
        assertTrue(event, event.contains("user_id=${amy.id}") && event.contains("os=Android") && event.contains("device_id="))
    }

    @Test
    fun theFeedsAdSlotAsksTheAdServiceAndKeepsOnlyVideosWhenNoAdComes() {
        remoteValues["show_ad"] = "true"
        remoteValues["ad_frequency"] = "3"
        val activity = startApp()
        val feed = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as FeedFragment
        val list = feed.childFragmentManager.fragments.filterIsInstance<TrendingVideosFragment>().single().videoStateHolder
        awaitMain { (list.adapter?.itemCount ?: 0) >= 3 }
        // Page 2 is an ad slot ((2 + 4) % 3 == 0): the ad service has no ad and tells the listener.
        list.binding!!.pager.setCurrentItem(2, false)
        awaitMain { logged("FirebaseCrashlytics").any { it.contains("no ad loaded") } }
        assertEquals(0, list.adapter!!.currentItems.count { it is AdListItem })
        assertEquals(2, list.currentPage)
    }
}
