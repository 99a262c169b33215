package tiktok.video.app.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import explore.cards.CardSectionHolder
import explore.cards.VideoCardViewHolder
import org.junit.Assert.assertEquals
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
        assertEquals(server.videos.size, explore.adapter.items[2].cardItems.size)

        val banner = list.findViewHolderForAdapterPosition(0) as VideoCardViewHolder
        banner.binding.ivFullScreen.performClick()
        idle()
        assertEquals(R.id.exploreVideoFragment, activity.getNavController().currentDestination?.id)
        val player = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExploreVideoFragment
        // the competition's banner plays its tag's top video
        assertEquals(server.videos[0]["url"], player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(activity.getString(R.string.go_to_compitition), player.binding!!.btnAction.text.toString())

        player.binding!!.btnAction.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.competitionFragment }
        assertEquals(server.competitions[0]["id"], activity.getNavController().currentBackStackEntry!!.arguments!!.getInt("competitionId"))
    }

    @Test
    fun aHashtagCardOpensTheHashtag() {
        val activity = startApp()
        val (_, list) = activity.openDiscover()
        val circles = (list.findViewHolderForAdapterPosition(1) as CardSectionHolder).binding.cardList
        awaitMain { circles.findViewHolderForAdapterPosition(0) != null }
        circles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.hashtagDetailFragment }
        assertEquals("dance", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("hashtagString"))
    }
}
