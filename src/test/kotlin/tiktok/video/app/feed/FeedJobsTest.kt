package tiktok.video.app.feed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.fragment.injection.TrendingVideosFragment
import app.fragment.injection.VideoItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.feed.FeedFragment
import tiktok.video.app.ui.video.FeedItemActionFragment

/** The feed's jobs from the program's start: the for-you tab, like / view, follow, the item action sheet. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest : FromTheStart() {

    private fun MainActivity.feed() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as FeedFragment

    private fun MainActivity.forYou() = feed().childFragmentManager.fragments.filterIsInstance<TrendingVideosFragment>().single()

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
        synchronized(server) {
            val first = server.videos.first()
            repeat(8) { server.videos.add(first.toMutableMap().apply { put("id", 5000 + it) }) }
        }
        val activity = startApp()

        val list = activity.forYou().videoStateHolder
        awaitMain { (list.adapter?.itemCount ?: 0) >= 10 }
        assertTrue(activity.currentItem().player!!.playWhenReady)
        list.binding!!.pager.setCurrentItem(list.adapter!!.itemCount - 1, false)
        awaitMain { list.adapter!!.itemCount == server.videos.size }
    }

    @Test
    fun likeByDoubleTapUnlikeByTheButtonAndMarkViewed() {
        val me = signIn("erin")
        val viewsBefore = synchronized(server) { server.views.toMap() }
        val item = startApp().currentItem()
        val id = item.video.id
        awaitMain { (server.views[id] ?: 0) > (viewsBefore[id] ?: 0) }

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

    private inline fun <reified T : DialogFragment> MainActivity.openSheet(item: VideoItemFragment, button: Int): T {
        item.requireView().findViewById<View>(button).performClick()
        idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun moreOpensTheItemActionSheet() {
        signIn("gail")
        val activity = startApp()
        val nav = activity.getNavController()
        val item = activity.currentItem()

        activity.openSheet<FeedItemActionFragment>(item, R.id.iv_more)
        assertEquals(R.id.feedItemActionFragment, nav.currentDestination?.id)
    }
}
