/*
 * Starts the whole program through FromTheStart and checks two things: analytics events logged
 * from screen use, and the For You feed's ad slot. Remote config values are written straight into
 * the FirebaseRemoteConfig instance's activated map and cleared after each test. The feed's state
 * holder is reached through the nav host and FeedFragment's children. Results are read back from
 * Robolectric's log capture and from the list adapter's items. awaitMain from the base class runs
 * the main looper until each condition holds.
 */
package tiktok.video.app.ads

import android.view.View
import app.fragment.injection.TrendingVideosFragment
import app.sponsor.SponsorAdFragment
import c6.NativeAdLoadedListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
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
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.feed.FeedFragment

/** Analytics and the feed's ad slot from the program's start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundAdsJobsTest : FromTheStart() {

    /** The values the remote config stand-in holds as fetched ones (it fetches none itself). */
    @Suppress("UNCHECKED_CAST")
    private val remoteValues = FirebaseRemoteConfig::class.java.getDeclaredField("activated")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>

    /**
     * The config instance is shared across tests, so values set in one test would otherwise stay
     * for the next.
     */
    @After
    fun clearRemoteValues() = remoteValues.clear()

    /**
     * Goes from the nav host to its primary FeedFragment, then to its only TrendingVideosFragment,
     * and returns that fragment's videoStateHolder. single() fails if there is more than one.
     */
    private fun MainActivity.forYouList() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as FeedFragment)
        .childFragmentManager.fragments.filterIsInstance<TrendingVideosFragment>().single().videoStateHolder

    /**
     * Messages Robolectric captured under the given log tag.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun aScreenViewIsLoggedWithTheSignedInUserAndTheDeviceFields() {
        val amy = signIn("amy")
        val activity = startApp()
        activity.findViewById<View>(R.id.discoverFragment).performClick()
        // Tapping the discover tab opens explore, which logs an event starting "explore screen ".
        awaitMain { logged("FirebaseAnalytics").any { it.startsWith("explore screen ") } }
        val event = logged("FirebaseAnalytics").first { it.startsWith("explore screen ") }
        // The event must carry the signed-in user's id and the device fields.
        assertTrue(event, event.contains("user_id=${amy.id}") && event.contains("os=Android") && event.contains("device_id="))
    }

    @Test
    fun theFeedsAdSlotAsksTheAdServiceAndKeepsOnlyVideosWhenNoAdComes() {
        // Turns ads on, with a slot every third position.
        remoteValues["show_ad"] = "true"
        remoteValues["ad_frequency"] = "3"
        val list = startApp().forYouList()
        // Page 2 has to exist before the pager can move to it.
        awaitMain { (list.adapter?.itemCount ?: 0) >= 3 }
        // Page 2 is an ad slot ((2 + 4) % 3 == 0): the ad service has no ad and tells the listener.
        list.binding!!.pager.setCurrentItem(2, false)
        awaitMain { logged("FirebaseCrashlytics").any { it.contains("no ad loaded") } }
        // With no ad delivered, the list keeps only videos and the pager stays on the page it
        // moved to.
        assertEquals(0, list.adapter!!.currentItems.count { it is AdListItem })
        assertEquals(2, list.currentPage)
    }

    @Test
    fun aLoadedAdIsShownAsTheNextPage() {
        // Paged to the feed's end first: the ad keeps its place only while no new list comes.
        synchronized(server) {
            val first = server.videos.first()
            // Eight copies of the first video, with ids 6000 to 6007, make the feed long enough to
            // page.
            repeat(8) { server.videos.add(first.toMutableMap().apply { put("id", 6000 + it) }) }
        }
        val list = startApp().forYouList()
        awaitMain { (list.adapter?.itemCount ?: 0) >= 10 }
        // Jumping to the last item loads the next page, and the wait below holds until every
        // server video is listed.
        list.binding!!.pager.setCurrentItem(list.adapter!!.itemCount - 1, false)
        awaitMain { list.adapter!!.itemCount == server.videos.size }
        val next = list.currentPage + 1
        // The ad service hands its native ad to the listener the ad slot gave it (the stand-in loads none).
        NativeAdLoadedListener(list).onNativeAdLoaded(object : NativeAd() {
            override fun getHeadline() = "Try the app"
            override fun getBody() = "An ad"
            override fun getIcon(): Image? = null
            override fun getPrice(): String? = null
            override fun getStore(): String? = null
            override fun getAdvertiser() = "Maker"
            override fun getStarRating(): Double? = null
            override fun getCallToAction() = "Install"
            override fun getMediaContent(): MediaContent? = null
            override fun destroy() {}
        })
        // The ad must be inserted right after the current page.
        awaitMain { list.adapter!!.currentItems.getOrNull(next) is AdListItem }
        list.binding!!.pager.setCurrentItem(next, false)
        // Selecting that page shows a SponsorAdFragment. The wait holds until it is resumed, so
        // its views are bound.
        awaitMain { list.childFragmentManager.fragments.any { it is SponsorAdFragment && it.isResumed } }
        val page = list.childFragmentManager.fragments.filterIsInstance<SponsorAdFragment>().single().requireView()
        val shown = ArrayList<View>().also { page.findViewsWithText(it, "Try the app", View.FIND_VIEWS_WITH_TEXT) }
        // The headline must be a single shown view on the ad page.
        assertTrue(shown.single().isShown)
    }
}
