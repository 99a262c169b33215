package tiktok.video.app.feed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.databinding.AbstractVideoBinding
import app.databinding.TabsBinding2
import app.fragment.injection.VideoListFragment
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import app.fragment.injection.TrendingVideosFragment
import app.fragment.injection.VideoItemFragment
import app.fragment.injection.tvDescription
import feed.VideoListAdapter
import feed.VideoListItemVideo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.data.core.Status
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.feed.FeedFragment
import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.report.ReportReasonFragment
import tiktok.video.app.ui.share.ShareVideoFragment
import tiktok.video.app.ui.video.FeedItemActionFragment

/** The feed's jobs from the program's start: the for-you tab, like / view, follow, the item action sheet. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest : FromTheStart() {

    private fun MainActivity.feed() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as FeedFragment

    private fun MainActivity.forYou() = feed().childFragmentManager.fragments.filterIsInstance<TrendingVideosFragment>().single()

    /** Taps the Following tab; gives its page's view. */
    private fun MainActivity.openFollowing(): View {
        DataBindingUtil.getBinding<TabsBinding2>(feed().requireView())!!.tabLayout.getTabAt(0)!!.view.performClick()
        idle()
        return feed().childFragmentManager.fragments.filterIsInstance<VideoListFragment>().single().requireView()
    }

    /** The for-you page on screen, once its video is bound. */
    private fun MainActivity.currentItem(): VideoItemFragment {
        var item: VideoItemFragment? = null
        awaitMain {
            item = forYou().videoStateHolder.childFragmentManager.fragments
                .filterIsInstance<VideoItemFragment>().firstOrNull { it.isResumed && it.viewModel.video.value != null }
            item != null
        }
        return item!!
    }

    @Test
    fun forYouTabLoadsPlaysAndPagesTheTrendingVideos() {
        // more videos than the first page (10) holds, so the end of the list asks for the next page
        val more = (0 until 8).map { n -> server.videos.first().toMutableMap().apply { put("id", 5000 + n) } }
        synchronized(server) { server.videos.addAll(more) }
        try {
            lateinit var activity: MainActivity
            // the next page fails (the broken video is the last, on page 2): no error covers the loaded page
            breakTheFeedWhile(null) {
                activity = startApp()
                awaitMain { (activity.forYou().videoStateHolder.adapter?.itemCount ?: 0) >= 10 }
                // the page on screen hands the player its video's url and plays it
                val item = activity.currentItem()
                assertEquals(item.video.url, item.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
                assertTrue(item.player!!.playWhenReady)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                val screen = DataBindingUtil.getBinding<AbstractVideoBinding>(activity.forYou().requireView())!!
                assertTrue(screen.container.isShown && !screen.errorView.isShown)
            }
            val list = activity.forYou().videoStateHolder
            list.binding!!.pager.setCurrentItem(list.adapter!!.itemCount - 1, false)
            awaitMain { list.adapter!!.itemCount == server.videos.size }
        } finally {
            synchronized(server) { server.videos.removeAll(more) }
        }
    }

    /** A video the backend can't answer with (its id is no number): the for-you page holding it fails, and every list sorted by id. */
    private fun breakTheFeedWhile(owner: Any?, block: () -> Unit) {
        val broken = mutableMapOf<String, Any?>("id" to "broken", "user_id" to owner)
        synchronized(server) { server.videos.add(broken) }
        try { block() } finally { synchronized(server) { server.videos.remove(broken) } }
    }

    @Test
    fun aRefreshThatFailsShowsTheErrorViewAndItsRetryLoadsTheFeedAgain() {
        val activity = startApp()
        val list = activity.forYou().videoStateHolder
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        val screen = DataBindingUtil.getBinding<AbstractVideoBinding>(activity.forYou().requireView())!!
        // played a while, so the playing video's view is counted and stored: the reloaded page is the stored one
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(40) }

        // the feed settings' save asks the for-you tab to start over with this broadcast; it is sent
        // again while the feed shows success, as a silent page load (fewer than 10 videos stored)
        // cancels a running load and can take the refresh's place
        breakTheFeedWhile(null) {
            awaitMain {
                if (activity.forYou().viewModel.getLoadingStatus() == Status.SUCCESS) activity.sendBroadcast(Intent("action_refresh_feed"))
                screen.errorView.isVisible
            }
        }
        // the retry loads the first page again: loading, then (a second after saving it) success
        screen.errorView.findViewById<View>(R.id.error_retry).performClick()
        idle()
        assertTrue(screen.progressBar.isVisible)
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !screen.progressBar.isVisible }
        assertFalse(screen.errorView.isVisible)
        awaitMain { list.adapter!!.itemCount > 0 }
    }

    @Test
    fun theFollowingTabShowsTheFollowedUsersVideosAfterARetryAndPagesOn() {
        val me = signIn("hana")
        val bob = server.users.first { it["username"] == "bob" }
        // more of bob's videos than two pages (20) hold
        val more = (1..20).map { n -> server.videos.first { it["user_id"] == bob["id"] }.toMutableMap().apply { put("id", 6000 + n) } }
        synchronized(server) { server.follows.add(me.id to bob["id"] as Int); server.videos.addAll(more) }
        try {
            lateinit var activity: MainActivity
            lateinit var following: View
            // the signed-in user's arrival loads the tab a second later, also when the start's refresh
            // of the kept user (who now follows one more) comes within that second; the backend fails that time
            breakTheFeedWhile(bob["id"]) {
                activity = startApp()
                following = activity.openFollowing()
                awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); following.findViewById<View>(R.id.ev_following).isVisible }
            }
            val pager = following.findViewById<ViewPager2>(R.id.vp_following)
            val error = following.findViewById<View>(R.id.ev_following)
            error.findViewById<View>(R.id.error_retry).performClick()
            awaitMain { pager.adapter?.itemCount == 10 }
            assertFalse(error.isVisible)
            pager.setCurrentItem(9, false)
            awaitMain { pager.adapter?.itemCount == 20 }
            assertEquals(9, pager.currentItem)
            // another user signs in after a sign-out while the tab has a next page: the tab shows whom they follow
            runBlocking { component.userRepoProvider.get().clearUser() }
            val ivan = signIn("ivan")
            val alice = server.users.first { it["username"] == "alice" }["id"]
            synchronized(server) { server.follows.add(ivan.id to alice as Int) }
            awaitMain {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                (pager.adapter as VideoListAdapter).currentItems.let { l -> l.isNotEmpty() && l.all { (it as VideoListItemVideo).video.user!!.id == alice } }
            }
        } finally {
            synchronized(server) { server.videos.removeAll(more) }
        }
    }

    @Test
    fun theFollowingTabOfAUserWhoFollowsNobodyShowsSuggestedAccounts() {
        signIn("kim")
        val activity = startApp()
        val following = activity.openFollowing()
        val suggested = following.findViewById<RecyclerView>(R.id.rv_suggested_users)
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); suggested.isShown && (suggested.adapter?.itemCount ?: 0) > 0 }
        assertFalse(following.findViewById<View>(R.id.pb_following).isShown)
        assertFalse(following.findViewById<View>(R.id.btn_following_login).isShown)  // a guest's button
    }

    @Test
    fun aGuestsFollowingTabAsksToLogIn() {
        val activity = startApp()
        val login = activity.openFollowing().findViewById<View>(R.id.btn_following_login)
        awaitMain { login.isShown }
        login.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.loginFragment2 }
    }

    @Test
    fun aPullRefreshesTheForYouListAndEnds() {
        // more videos than the first page holds, all loaded before the pull, so nothing but the pull fetches again
        val more = (1..8).map { n -> server.videos.first().toMutableMap().apply { put("id", 7000 + n) } }
        val top = server.videos.first().toMutableMap().apply { put("id", 7100) }
        synchronized(server) { server.videos.addAll(more) }
        try {
            val activity = startApp()
            val list = activity.forYou().videoStateHolder
            awaitMain { list.adapter?.itemCount == server.videos.size }
            synchronized(server) { server.videos.add(top); server.views[7100] = 1000 }  // the most viewed: first in the feed
            val pull = DataBindingUtil.getBinding<AbstractVideoBinding>(activity.forYou().requireView())!!.swipeList
            val t = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
                .forEachIndexed { i, (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, 200f, y, 0)) }
            assertTrue(pull.isRefreshing)
            // The layout calls its listener from its spinner's View.onAnimationEnd, which a drawn frame
            // calls and Robolectric (which steps view animations without drawing) never does: called here.
            val spinner = (0 until pull.childCount).map(pull::getChildAt).single { it.javaClass.simpleName == "CircleImageView" }
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
            awaitMain { !pull.isRefreshing && (list.adapter!!.items.firstOrNull() as? VideoListItemVideo)?.video?.id == 7100 }
        } finally {
            synchronized(server) { server.videos.removeAll(more + listOf(top)); server.views.remove(7100) }
        }
    }

    @Test
    fun aFailingFirstLoadOffersRetryWhichLoadsTheFeed() {
        lateinit var activity: MainActivity
        lateinit var screen: AbstractVideoBinding
        breakTheFeedWhile(null) {
            activity = startApp()
            screen = DataBindingUtil.getBinding(activity.forYou().requireView())!!
            awaitMain { screen.errorView.isShown }
        }
        assertFalse(screen.progressBar.isShown)
        screen.errorView.findViewById<View>(R.id.error_retry).performClick()
        idle()
        assertTrue(screen.progressBar.isShown)
        val list = activity.forYou().videoStateHolder
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); (list.adapter?.itemCount ?: 0) > 0 && screen.container.isShown }
        assertFalse(screen.errorView.isShown || screen.progressBar.isShown)
    }

    @Test
    fun likeByDoubleTapUnlikeByTheButtonAndMarkViewed() {
        val me = signIn("erin")
        val viewsBefore = synchronized(server) { server.views.toMap() }
        val item = startApp().currentItem()
        val id = item.video.id
        // The item reloads its video from the backend first; an answer landing after the like would undo it.
        awaitMain { (server.views[id] ?: 0) > (viewsBefore[id] ?: 0) && item.viewModel.loadingStatus == Status.SUCCESS }

        val t = SystemClock.uptimeMillis()
        val player = item.binding!!.player
        listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 40L, MotionEvent.ACTION_DOWN to 120L, MotionEvent.ACTION_UP to 160L)
            .forEach { (action, at) -> player.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 10f, 10f, 0)) }
        awaitMain { (me.id to id) in server.videoLikes }

        item.binding!!.shareCount.performClick()
        awaitMain { (me.id to id) !in server.videoLikes }
    }

    @Test
    fun followTheAuthorFromTheFeedItem() {
        val me = signIn("finn")
        val item = startApp().currentItem()
        item.binding!!.avatarImage.performClick()
        awaitMain { (me.id to item.video.user!!.id) in server.follows }
    }

    @Test
    fun aTagInTheDescriptionOpensTheTagsDetail() {
        // duets whose descriptions name no one they answer show their whole description
        val duets = server.videos.filter { it["description"].toString().contains("#dance") }
        synchronized(server) { duets.forEach { it["is_duet"] = true } }
        val activity = startApp()
        val description = activity.currentItem().binding!!.tvDescription
        awaitMain { description.isShown }
        synchronized(server) { duets.forEach { it["is_duet"] = false } }
        description.tapOn("#dance")
        idle()
        assertEquals(R.id.hashtagDetailFragment, activity.getNavController().currentDestination?.id)
        assertEquals("dance", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("hashtagString"))
        awaitMain { activity.screens().any { it is HashtagDetailFragment && it.isResumed } }
    }

    private inline fun <reified T : DialogFragment> MainActivity.openSheet(item: VideoItemFragment, button: Int): T {
        item.requireView().findViewById<View>(button).performClick()
        idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Taps the view showing [text] (a sheet's row). */
    private fun View.tap(text: String) {
        val found = ArrayList<View>()
        awaitMain { findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        found.first().performClick()
        idle()
    }

    @Test
    fun theItemActionSheetReportsTheVideoAndSavesItOnlyPastTheLicence() {
        signIn("gail")
        val activity = startApp()
        val nav = activity.getNavController()
        val item = activity.currentItem()

        activity.openSheet<FeedItemActionFragment>(item, R.id.iv_more).requireView().tap(activity.getString(R.string.report))
        assertEquals(R.id.reportReasonFragment, nav.currentDestination?.id)
        val reasons = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .fragments.filterIsInstance<ReportReasonFragment>().single()
        awaitMain { reasons.adapter.itemCount > 0 }
        nav.popBackStack(R.id.feedFragment, false)
        idle()
        assertEquals(R.id.feedFragment, nav.currentDestination?.id)  // the picked action is taken once
        val shown = activity.currentItem()

        // save: the video is fetched, then the watermark step asks the video SDK's licence, which
        // refuses, so the progress dialog closes and nothing is saved
        activity.openSheet<FeedItemActionFragment>(shown, R.id.iv_more).requireView().tap(activity.getString(R.string.download))
        val progress = ShadowDialog.getLatestDialog() as AlertDialog
        val fetched = activity.cacheDir.resolve("${shown.video.user?.uid}${shown.video.id}.mp4")
        awaitMain { !progress.isShowing }
        assertEquals(512L, fetched.length())
        assertNotEquals(activity.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theShareSheetListsTheShareAppsAndSharesOnlyPastTheLicence() {
        val activity = startApp()
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("video/mp4"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Share"
                applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" } } })
        val sheet = activity.openSheet<ShareVideoFragment>(activity.currentItem(), R.id.iv_share)
        val apps = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { apps.adapter?.itemCount == 2 && apps.findViewHolderForAdapterPosition(0) != null }  // the app, then "More"

        // the shared file goes through the same watermark step, which the licence refuses
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val progress = ShadowDialog.getLatestDialog() as AlertDialog
        awaitMain { !progress.isShowing }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
