/*
 * Checks that the explore banner holder shows a card's title and an action label chosen from its
 * item's deep link. It is built from the binding of the inflated item_explore_banner layout and a
 * recording Tracker. A full-screen tap must report the item's video url, its deep link and that
 * label. Binding the same holder again must show the new card. Each bind is followed by
 * executePendingBindings so the views hold the bound values before they are read.
 */
package tiktok.video.app.explore

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.databinding.ExploreCardBinding2
import app.explore2.ExploreTracker
import explore.cards.VideoCardViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem
import tiktok.video.app.ui.explore.model.CardType

/** The explore banner card: its holder bound to the generated binding of item_explore_banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreCardsTest {
    /**
     * Records only clicks, in call order, so the test can check both how many clicks were reported
     * and with which arguments; impressions and events are dropped.
     */
    private class Tracker : ExploreTracker {
        val clicks = mutableListOf<Triple<String?, String?, String>>()
        override fun trackImpression(deepLink: String?) = Unit
        override fun trackClick(videoUrl: String?, deepLink: String?, label: String) {
            clicks += Triple(videoUrl, deepLink, label)
        }
        override fun trackEvent(deepLink: String?, typeId: List<Int>?, index: Int, cardDeepLink: String?) = Unit
    }

    /**
     * Builds a POSTER card with one item whose video url and deep link come from the arguments.
     * For example, id 1 gives a video url ending in 1.mp4, and the card's own link also ends in
     * the id. Every other field is null, zero, false or true as passed.
     */
    private fun card(id: Int, title: String, deepLink: String) = Card(
        id, 0, null, title, true, null,
        listOf(CardItem(id, null, null, null, 0, null, false, null, id, null, null, deepLink, null, null, null,
            "https://cdn.example/$id.mp4", null, null, null, null, null, null, null)),
        null, "app://explore/$id", null, null, null, null, null, null, null, CardType.POSTER, null, null, null,
        null, null, null
    )

    @Test
    fun bannerShowsItsCardAndOpensTheItemsVideo() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The view is inflated without a parent, and the binding wraps that root view.
        val binding = ExploreCardBinding2(null, LayoutInflater.from(context).inflate(R.layout.item_explore_banner, null))
        val tracker = Tracker()
        val holder = VideoCardViewHolder(binding, tracker)

        holder.bind(card(1, "Trending", "app://user/5"))
        binding.executePendingBindings()
        assertEquals("Trending", binding.tvTitle.text.toString())
        // The label follows the item's deep link: a user link gives the profile label here, and
        // the hashtag link below gives the hashtag label.
        assertEquals("Go to profile", binding.btnAction.text.toString())
        binding.ivFullScreen.performClick()
        // single() also fails if the one tap reported more than one click.
        assertEquals(Triple("https://cdn.example/1.mp4", "app://user/5", "Go to profile"), tracker.clicks.single())

        // A recycled holder shows the next card, not the one it was first bound to.
        holder.bind(card(2, "Hashtags", "app://hashtag/9"))
        binding.executePendingBindings()
        // The title comes from card 2, so nothing from card 1 is kept.
        assertEquals("Hashtags", binding.tvTitle.text.toString())
        assertEquals("Go to hashtag", binding.btnAction.text.toString())
    }
}
