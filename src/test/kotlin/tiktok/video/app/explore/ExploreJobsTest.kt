package tiktok.video.app.explore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import explore.cards.VideoCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.explore.ExploreFragment
import tiktok.video.app.ui.explore.model.CardType

@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest : FromTheStart() {
    @Test
    fun discoverShowsTheBackendsCardsAndACardsVideoOpensTheExplorePlayer() {
        val activity = startApp()
        activity.findViewById<View>(R.id.discoverFragment).performClick()
        idle()
        assertEquals(R.id.discoverFragment, activity.getNavController().currentDestination?.id)
        val explore = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ExploreFragment
        awaitMain { explore.adapter.itemCount == 3 }
        // competitions as banners, hashtags as circles, trending videos as portraits
        assertEquals(listOf(CardType.POSTER, CardType.CIRCLE, CardType.PORTRAIT), explore.adapter.items.map { it.type })
        assertEquals(server.videos.size, explore.adapter.items[2].cardItems.size)

        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)
        awaitMain { list.findViewHolderForAdapterPosition(0) != null }
        val banner = list.findViewHolderForAdapterPosition(0) as VideoCardViewHolder
        banner.binding.ivFullScreen.performClick()
        idle()
        val entry = activity.getNavController().currentBackStackEntry!!
        assertEquals(R.id.exploreVideoFragment, entry.destination.id)
        assertEquals("competition/${server.competitions[0]["id"]}", entry.arguments?.getString("deeplink"))
    }
}
