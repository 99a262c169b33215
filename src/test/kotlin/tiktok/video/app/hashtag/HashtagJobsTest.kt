/*
 * Drives the running app through the popular hashtag list, a hashtag's detail and its competition,
 * and checks the screens against the inherited server's records and the comments it stores. Each
 * test starts the app with startApp and navigates by destination id. It then waits with awaitMain
 * or idle before reading views, because list data arrives asynchronously. Private helpers find the
 * shown navigation fragment and its thumbnail grid by walking the view tree. The first test adds
 * videos to the shared server list and removes them in its finally block, so the counts other
 * tests compute through danceVideos are unaffected.
 */
package tiktok.video.app.hashtag

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompetitionBinding
import app.databinding.HashtagBinding
import app.databinding.ListLoaderBinding
import competition.CompetitionFragmentArgs
import hashtag.HashTagAdapter
import hashtagui.HashtagListFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.competition.CompetitionFragment
import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.hashtag.model.HashTag
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.CompetitionVideoListContainerFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HashtagJobsTest : FromTheStart() {
    /**
     * Returns the primary navigation fragment of the nav host's child manager, which is the
     * destination now shown; the non-null assertion fails the test at once if the activity has no
     * nav host fragment.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    /**
     * Collects every RecyclerView in this view's subtree depth-first, this view included, and also
     * descends into a RecyclerView's own children, so lists nested inside rows are found too.
     */
    private fun View.lists(): List<RecyclerView> = (if (this is RecyclerView) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())

    /** The video grid of [screen] once it shows [count] thumbnails. */
    private fun grid(screen: Fragment, count: Int): RecyclerView {
        // Found by polling, because the grid only appears once its adapter has loaded; requiring a
        // bound first row means a later click on a row lands on a laid-out view.
        var grid: RecyclerView? = null
        awaitMain {
            // Only a list backed by VideoThumbAdapter with exactly count items qualifies, so a
            // partly loaded page is not taken for the grid.
            grid = screen.requireView().lists().firstOrNull { it.adapter is VideoThumbAdapter && it.adapter!!.itemCount == count }
            grid?.findViewHolderForAdapterPosition(0) != null
        }
        // Non-null when the last poll found the grid; a null here fails the test.
        return grid!!
    }

    /**
     * A getter, so each read filters the current list; after the ten copies are added it counts
     * them too.
     */
    private val danceVideos get() = server.videos.filter { "#dance" in it["description"] as String }

    /**
     * Job 14: the popular hashtags list, the tag with the most videos first; a tapped tag opens its
     * detail with its videos, paged; its competition opens from there.
     */
    @Test
    fun aTappedTagShowsItsVideosPageByPageAndOpensItsCompetition() {
        // two pages of the tag's videos: ten more of alice's dance videos
        val more = (1..10).map { i -> server.videos[1].toMutableMap().apply { put("id", 9100 + i) } }
        // Mutated under the same lock that other tests take when reading the server; the copies
        // get ids 9101 to 9110 (9100 + i for i = 1..10).
        synchronized(server) { server.videos.addAll(more) }
        try {
            val activity = startApp()
            activity.getNavController().navigate(R.id.hashtagListFragment, HashtagListFragmentArgs("popular").toBundle())
            idle()
            val rows = DataBindingUtil.getBinding<ListLoaderBinding>(activity.current()!!.requireView())!!.listView
            // Waits for one row per server hashtag and a bound first row before reading the list's
            // order.
            awaitMain { (rows.adapter?.itemCount ?: 0) == server.hashtags.size && rows.findViewHolderForAdapterPosition(0) != null }
            // With the ten extra copies the dance tag has the most videos, so it must come first.
            assertEquals("#dance", ((rows.adapter as HashTagAdapter).currentList[0] as HashTag).tag)
            // Tapping the first row must navigate to the hashtag detail.
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            assertEquals(R.id.hashtagDetailFragment, activity.getNavController().currentDestination?.id)

            val detail = activity.current() as HashtagDetailFragment
            // The first page shows ten thumbnails, and the grid is found only once exactly that
            // many are shown.
            val grid = grid(detail, 10)
            val binding = DataBindingUtil.getBinding<HashtagBinding>(detail.requireView())!!
            assertEquals("#dance", binding.tagText.text.toString())
            // The header count is the total of matching server videos, not the size of the first
            // loaded page.
            assertEquals(danceVideos.size.toString(), binding.videosCountText.text.toString())
            // Scrolling to the last loaded row makes the grid request the next page.
            grid.smoothScrollToPosition(9)
            // 100 steps of 20 ms advance the main looper by two seconds of simulated time, which
            // lets the smooth scroll finish.
            repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
            // After the second page loads, the grid holds every dance video.
            awaitMain { grid.adapter!!.itemCount == danceVideos.size }

            assertEquals("Dance challenge", binding.competitionDescription.text.toString())
            binding.clCompetition.performClick()
            idle()
            assertEquals(R.id.competitionFragment, activity.getNavController().currentDestination?.id)
            // The arguments of the competition destination are read back to check that the detail
            // passed the server's first competition.
            val args = CompetitionFragmentArgs.fromBundle(activity.getNavController().currentBackStackEntry!!.arguments!!)
            assertEquals(server.competitions[0]["id"], args.competition!!.id)
        } finally {
            // Runs even when an assertion fails, restoring the shared list to what the server was
            // seeded with.
            synchronized(server) { server.videos.removeAll(more) }
        }
    }

    /** Job 15: the competition's data and videos; a comment posted on one of its videos. */
    @Test
    fun theCompetitionShowsItsDataAndVideosAndTakesACommentOnOne() {
        // Signed in before startApp, so the app starts with a user and the comment is posted under
        // that user's id.
        val me = signIn("gina")
        val activity = startApp()
        val id = server.competitions[0]["id"] as Int
        // Opens the competition graph with only an id, so the screen must load the competition
        // itself.
        activity.getNavController().navigate(R.id.nav_graph_competition, CompetitionFragmentArgs(id).toBundle())
        idle()
        val screen = activity.current() as CompetitionFragment
        val grid = grid(screen, danceVideos.size)
        val binding = DataBindingUtil.getBinding<CompetitionBinding>(screen.requireView())!!
        // The description arrives after the load, and waiting avoids reading an empty text.
        awaitMain { binding.descriptionView.text.isNotEmpty() }
        assertEquals("Dance challenge", binding.descriptionView.text.toString())
        assertEquals("#dance", binding.hashtagView.text.toString())

        // Tapping the second thumbnail opens the competition's video pager.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.competitionVideosFragment, activity.getNavController().currentDestination?.id)
        val videos = activity.current() as CompetitionVideoListContainerFragment
        // The pager must open at the tapped position, index 1.
        awaitMain { videos.adapter.currentPage == 1 }
        // The item at index 1 of the current tab's list is the video on screen, and the posted
        // comment must target it.
        val shown = videos.competitionViewModel.getVideosFor(videos.competitionViewModel.currentTab).value.data!![1]
        videos.binding!!.etComment.setText("Go for it!")
        videos.binding!!.ivPostComment.performClick()
        // Waits until the server has stored the comment and then checks that it was stored once.
        awaitMain { server.comments.any { it["body"] == "Go for it!" } }
        val comment = server.comments.single { it["body"] == "Go for it!" }
        assertEquals(shown.id, comment["commentable_id"])
        assertEquals(me.id, comment["user_id"])
    }

    /** Job 15: a guest's comment from the competition's video pager opens the login sheet and posts nothing. */
    @Test
    fun aGuestsCommentOnACompetitionVideoAsksForALogin() {
        // No signIn here, so the app runs as a guest.
        val activity = startApp()
        activity.getNavController().navigate(R.id.nav_graph_competition, CompetitionFragmentArgs(server.competitions[0]["id"] as Int).toBundle())
        idle()
        grid(activity.current()!!, danceVideos.size).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val videos = activity.current() as CompetitionVideoListContainerFragment
        videos.binding!!.etComment.setText("Hello")
        videos.binding!!.ivPostComment.performClick()
        idle()
        // Posting as a guest must lead to the login destination.
        assertEquals(R.id.loginFragment2, activity.getNavController().currentDestination?.id)
        // The server must not have received the text.
        assertTrue(server.comments.none { it["body"] == "Hello" })
    }
}
