/*
 * Drives the discover tab from app start through MainActivity, using the server held by
 * FromTheStart. It checks the three card sections the tab shows and follows a banner into the
 * explore video screen and on to a competition. It also follows a hashtag circle into its detail
 * screen. openDiscover is the shared first step for both tests, and it returns the fragment and
 * list they read from.
 */
package tiktok.video.app.explore

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import explore.cards.CardSectionHolder
import explore.cards.VideoCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.explore.ExploreFragment
import tiktok.video.app.ui.explore.ExploreVideoFragment
import tiktok.video.app.ui.explore.model.CardType

@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest : FromTheStart() {
    /**
     * Taps the bottom-bar discover item and checks that navigation landed on it. It then waits for
     * the adapter to hold three sections and for row 1 to have a holder, which exists only once
     * the list has laid that position out.
     */
    private fun MainActivity.openDiscover(): Pair<ExploreFragment, RecyclerView> {
        findViewById<View>(R.id.discoverFragment).performClick()
        idle()
        assertEquals(R.id.discoverFragment, getNavController().currentDestination?.id)
        val explore = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExploreFragment
        awaitMain { explore.adapter.itemCount == 3 }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)
        awaitMain { list.findViewHolderForAdapterPosition(1) != null }
        return explore to list
    }

    @Test
    fun discoverShowsTheBackendsCardsAndACardsVideoOpensTheExplorePlayer() {
        val activity = startApp()
        val (explore, list) = activity.openDiscover()
        // competitions as banners, hashtags as circles, trending videos as portraits
        assertEquals(listOf(CardType.POSTER, CardType.CIRCLE, CardType.PORTRAIT), explore.adapter.items.map { it.type })
        // The trending section holds exactly one item for each video on the server.
        assertEquals(server.videos.size, explore.adapter.items[2].cardItems.size)

        // Position 0 is the banner section, which uses the same holder class as the single-card
        // test.
        val banner = list.findViewHolderForAdapterPosition(0) as VideoCardViewHolder
        // A tap on the full-screen view opens the explore video screen, as the next assertion
        // shows.
        banner.binding.ivFullScreen.performClick()
        idle()
        assertEquals(R.id.exploreVideoFragment, activity.getNavController().currentDestination?.id)
        val player = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExploreVideoFragment
        // the competition's banner plays its tag's top video
        assertEquals(server.videos[0]["url"], player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The action button of the opened video carries the competition label.
        assertEquals(activity.getString(R.string.go_to_compitition), player.binding!!.btnAction.text.toString())

        player.binding!!.btnAction.performClick()
        // Waits, rather than idling once, for the move to the competition screen to land.
        awaitMain { activity.getNavController().currentDestination?.id == R.id.competitionFragment }
        // The competitionId argument must be the first competition's id.
        assertEquals(server.competitions[0]["id"], activity.getNavController().currentBackStackEntry!!.arguments!!.getInt("competitionId"))
    }

    @Test
    fun discoverShowsTheVideosPicturesAndTheTagsNamesAndATagOpensItsHashtag() {
        val activity = startApp()
        val (_, list) = activity.openDiscover()
        // the trending tiles show the videos' thumbnails in place of their placeholder shape
        val tiles = list.holderAt(2).findViewById<RecyclerView>(R.id.rv_portrait)
        // Waits until the first tile's image is a bitmap, so a loaded thumbnail has replaced the
        // drawable it had before.
        awaitMain { tiles.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.iv_thumb)?.drawable is BitmapDrawable }
        assertTrue(tiles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_thumb).isShown)
        // Row 1 is the circle section; its inner list holds one circle per hashtag.
        val circles = (list.findViewHolderForAdapterPosition(1) as CardSectionHolder).binding.cardList
        awaitMain { circles.findViewHolderForAdapterPosition(0) != null }
        val circle = circles.findViewHolderForAdapterPosition(0)!!.itemView
        val name = circle.findViewById<TextView>(R.id.tvName)
        assertTrue(name.isShown)
        assertEquals("#dance", name.text.toString())
        circle.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.hashtagDetailFragment }
        // The argument is the tag without the leading # that the circle's label shows.
        assertEquals("dance", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("hashtagString"))
    }
}
