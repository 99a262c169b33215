/*
 * Runs the whole app through FromTheStart's startApp, signIn, idle and awaitMain helpers, using
 * its server. Each test navigates to a screen, finds lists by walking the view tree with lists(),
 * and taps rows or buttons. It then checks both the navigation destination and the server's stored
 * videos or preferences. The flows covered are profile, hashtag and sound grids opening a pager at
 * the tapped video; the feed settings sheets saving choices; the owner's action sheet updating and
 * deleting; and a shared link fetching its video.
 */
package tiktok.video.app.feed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCategoryItemBinding
import app.databinding.VideoCardBinding
import app.fragment.injection.VideoItemFragment
import app.fragment.injection.tvDescription
import deeplink.DeepLinkHelper
import deeplink.IdEncoder
import app.profile.ProfileFragmentArgs
import feed.VideoListItemVideo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.video.DeeplinkVideoListContainerFragment
import tiktok.video.app.ui.video.HashtagVideoListContainerFragment
import tiktok.video.app.ui.video.SoundVideoListContainerFragment
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.ui.feed.FeedSettingsFragment
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.video.UserVideoActionBottomSheet
import tiktok.video.app.ui.video.UserVideoListContainerFragment

@RunWith(RobolectricTestRunner::class)
class VideoListsJobsTest : FromTheStart() {
    /**
     * The current screen is the nav host's primary navigation fragment; the !! fails the test if
     * there is none.
     */
    private fun MainActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Returns every RecyclerView in the subtree in depth-first order, with the view itself ahead
     * of its children.
     */
    private fun View.lists(): List<RecyclerView> = (if (this is RecyclerView) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())

    @Test
    fun aUsersVideoListOpensFromTheirProfileGridAtTheTappedVideo() {
        val activity = startApp()
        val alice = server.users.first { it["username"] == "alice" }
        val aliceVideos = server.videos.filter { it["user_id"] == alice["id"] }
        activity.getNavController().navigate(R.id.profileFragment, ProfileFragmentArgs(userId = alice["id"] as Int).toBundle())
        idle()
        var grid: RecyclerView? = null
        awaitMain {
            // Only a thumbnail grid holding exactly Alice's video count qualifies, and the wait
            // lasts until row 1 has been laid out. Alice therefore needs at least two videos.
            grid = activity.screen().requireView().lists().firstOrNull { it.adapter is VideoThumbAdapter && it.adapter!!.itemCount == aliceVideos.size }
            grid?.findViewHolderForAdapterPosition(1) != null
        }
        grid!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals(R.id.user_video_list, activity.getNavController().currentDestination?.id)
        val pager = (activity.screen() as UserVideoListContainerFragment).videoAdapter
        awaitMain { pager.adapter?.itemCount == aliceVideos.size }
        // The pager opens at index 1, the same index as the tapped thumbnail.
        assertEquals(1, pager.currentPage)
        // The pager lists the videos in the server's order, so page 1 holds the server's second
        // video of Alice's.
        assertEquals(aliceVideos[1]["id"], (pager.adapter!!.currentItems[pager.currentPage] as VideoListItemVideo).video.id)
    }

    /** Taps each row at [rows] of the screen's list once it shows [count] rows, waits for [shown] of the list, then taps the confirm button. */
    private fun MainActivity.pick(count: Int, rows: List<Int>, confirm: Int, shown: (RecyclerView) -> Boolean = { true }) {
        var list: RecyclerView? = null
        awaitMain {
            // Takes the first list on the screen, and only once it shows count rows.
            list = screen().requireView().lists().firstOrNull()?.takeIf { it.adapter?.itemCount == count }
            // Waits only for a holder at the last given row.
            list?.findViewHolderForAdapterPosition(rows.last()) != null
        }
        // Idles after each tap so that each row's change settles before the next tap.
        rows.forEach { list!!.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); idle() }
        awaitMain { shown(list!!) }
        screen().requireView().findViewById<View>(confirm).performClick()
    }

    @Test
    fun feedSettingsSaveTheChosenCategoriesAndLanguagesToTheBackend() {
        val me = signIn("dave")
        val activity = startApp()
        // Pops back to the feed, then finds the filters button by its content description. There
        // must be exactly one such button.
        fun openSettings(): FeedSettingsFragment {
            activity.getNavController().popBackStack(R.id.feedFragment, false)
            idle()
            val filters = ArrayList<View>()
            activity.window.decorView.findViewsWithText(filters, activity.getString(R.string.settings_filters), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            filters.single().performClick()
            idle()
            assertEquals(R.id.feedSettingsFragment, activity.getNavController().currentDestination?.id)
            return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<FeedSettingsFragment>().single()
        }

        // each save is answered: a toast, the feed's refresh broadcast, and the screen closes
        val refreshes = { shadowOf(activity.application).broadcastIntents.count { it.action == "action_refresh_feed" } }
        // Waits for the toast with the given message, then checks that the given screen has closed
        // and how many refreshes have been sent.
        fun answered(message: Int, screen: Int, refreshed: Int) {
            awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(message) }
            assertNotEquals(screen, activity.getNavController().currentDestination?.id)
            assertEquals(refreshed, refreshes())
        }

        // a picked video quality shows beside its row while the sheet stays open
        val sheet = openSettings().binding!!
        val high = activity.getString(R.string.quality_high)
        // Requires a different starting quality, so that the change below can be observed.
        assertNotEquals(high, sheet.tvCurrentVideoQuality.text.toString())
        sheet.tvVideoQuality.performClick()
        idle()
        // The High option must be the only view under the sheet's root with that text.
        ArrayList<View>().also { sheet.root.findViewsWithText(it, high, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        idle()
        assertEquals(high, sheet.tvCurrentVideoQuality.text.toString())

        sheet.tvCategories.performClick()
        idle()
        // a picked category's picture shows through its clear tint
        activity.pick(6, listOf(1, 3), R.id.saveBtn) { list ->
            val row = DataBindingUtil.getBinding<AbstractCategoryItemBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
            // Draws the icon view into a bitmap of the same size so its pixels can be read.
            val shot = Bitmap.createBitmap(row.iconImage.width, row.iconImage.height, Bitmap.Config.ARGB_8888).also { row.iconImage.draw(Canvas(it)) }
            row.category!!.isChecked && Color.alpha(shot.getPixel(shot.width / 2, shot.height / 2)) == 255
        }
        awaitMain { server.preferences["${me.id}/categories"] != null }
        // The ids of rows 1 and 3 are expected to be joined in list order.
        assertEquals("2,4", server.preferences["${me.id}/categories"])
        answered(R.string.categories_updated, R.id.feedCategoriesFragment, 1)

        openSettings().binding!!.tvLanguages.performClick()
        idle()
        // Picks rows 0 and 2 of four languages.
        activity.pick(4, listOf(0, 2), R.id.btn_confirm)
        awaitMain { server.preferences["${me.id}/languages"] != null }
        assertEquals("en,fr", server.preferences["${me.id}/languages"])
        answered(R.string.languages_updated, R.id.feedLanguagesFragment, 2)
    }

    @Test
    fun theOwnersActionSheetChangesPrivacyAndPinThenDeletesTheirVideo() {
        val me = signIn("erin")
        // Copies the server's first two videos as ids 9001 and 9002 owned by the signed-in user.
        val mine = listOf(9001, 9002).map { id -> server.videos[id - 9001].toMutableMap().apply { put("id", id); put("user_id", me.id) } }
        synchronized(server) { server.videos.addAll(mine) }
        val activity = startApp()
        // Navigates with empty ProfileFragmentArgs to the signed-in user's own profile.
        activity.getNavController().navigate(R.id.userProfileFragment, ProfileFragmentArgs().toBundle())
        // Waits for a grid of count videos, then taps the more-options button on the card at
        // position. It expects the action-sheet destination and returns that sheet.
        fun openSheet(position: Int, count: Int): UserVideoActionBottomSheet {
            var grid: RecyclerView? = null
            awaitMain {
                grid = activity.screen().requireView().lists().firstOrNull { it.adapter is VideoThumbAdapter && it.adapter!!.itemCount == count }
                grid?.findViewHolderForAdapterPosition(position) != null
            }
            DataBindingUtil.getBinding<VideoCardBinding>(grid!!.findViewHolderForAdapterPosition(position)!!.itemView)!!.btnMoreOption.performClick()
            idle()
            assertEquals(R.id.user_action, activity.getNavController().currentDestination?.id)
            return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<UserVideoActionBottomSheet>().single()
        }

        val first = openSheet(1, 2)
        // Looks up the server's map for the video the sheet is editing, so the asserts below read
        // the server's stored state.
        val video = server.videos.single { it["id"] == first.settingsViewModel.video.id }
        // The asserts below read these two switches as private and pinned.
        first.binding!!.quaternarySwitch.isChecked = true
        first.binding!!.tertiarySwitch.isChecked = true
        first.binding!!.updateBtn.performClick()
        // Returning to the profile marks the end of the update.
        awaitMain { activity.getNavController().currentDestination?.id == R.id.userProfileFragment }
        assertEquals(true, video["is_private"])
        assertEquals(true, video["is_pinned"])

        // the pinned video has left the grid for the pinned row
        val second = openSheet(0, 1)
        val deleted = second.settingsViewModel.video.id
        second.binding!!.deleteBtn.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.userProfileFragment }
        // Only the pinned video is left among the user's videos on the server.
        assertEquals(listOf(video["id"]), server.videos.filter { it["user_id"] == me.id }.map { it["id"] })
        assertNotEquals(video["id"], deleted)
    }

    @Test
    fun aSharedVideoLinksListFetchesTheVideoItCarriesOnlyTheIdOf() {
        val wanted = server.videos.last()
        // The link carries only the encoded video id, so the screen must fetch the rest of the
        // video.
        val link = DeepLinkHelper.create(DeepLinkType.Video, IdEncoder.encode(wanted["id"].toString()), "amy", "App", null)
        val activity = startApp(Intent().putExtra("deeplink", link.toString()))
        awaitMain { activity.getNavController().currentDestination?.id == R.id.deeplink_video_list_fill }
        val list = (activity.screen() as DeeplinkVideoListContainerFragment).adapter
        var item: VideoItemFragment? = null
        awaitMain {
            // A non-empty url shows that the fetched video has been bound to the item.
            item = list.childFragmentManager.fragments.filterIsInstance<VideoItemFragment>().firstOrNull { it.video.url.isNotEmpty() }
            item != null
        }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(wanted["url"], item!!.video.url)
        assertEquals(wanted["description"], item!!.binding!!.tvDescription.text.toString())
    }

    @Test
    fun aHashtagsVideoListOpensFromItsGridAtTheTappedVideo() {
        val activity = startApp()
        // The grid is expected to hold exactly the server's videos whose description contains
        // "#food".
        val tagged = server.videos.filter { it["description"].toString().contains("#food") }
        activity.getNavController().navigate(R.id.VIEWMODEL_HASHTAG_DETAIL, android.os.Bundle().apply { putString("hashtagString", "food") })
        idle()
        var grid: RecyclerView? = null
        awaitMain {
            grid = activity.screen().requireView().lists().firstOrNull { it.adapter is VideoThumbAdapter && it.adapter!!.itemCount == tagged.size }
            grid?.findViewHolderForAdapterPosition(1) != null
        }
        grid!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals(R.id.hashtag_video_list, activity.getNavController().currentDestination?.id)
        val pager = (activity.screen() as HashtagVideoListContainerFragment).adapter
        awaitMain { pager.adapter?.itemCount == tagged.size }
        assertEquals(1, pager.currentPage)

        // a tag in the item opens its detail; back from it shows the same list again
        var item: VideoItemFragment? = null
        awaitMain {
            // Picks the item that is resumed and showing its description, so that the tap lands on
            // the visible page.
            item = pager.childFragmentManager.fragments.filterIsInstance<VideoItemFragment>().firstOrNull { it.isResumed && it.binding!!.tvDescription.isShown }
            item != null
        }
        item!!.binding!!.tvDescription.tapOn("#food")
        idle()
        assertEquals(R.id.hashtagDetailFragment, activity.getNavController().currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.hashtag_video_list, activity.getNavController().currentDestination?.id)
        // After going back, the pager must be resumed again and hold the full list.
        awaitMain { pager.isResumed && pager.adapter?.itemCount == tagged.size }
    }

    @Test
    fun aSoundsVideoListOpensFromItsGridAtTheTappedVideoAndLoadsTheNextPageAtItsEnd() {
        // two pages of the sound's videos: ten more that use the first sound
        val sound = server.sounds[0]["id"]
        // Adds ten copies of video 0 under ids 9201 to 9210, all using the first sound. Together
        // with the existing uses, this fills more than one page.
        val more = (1..10).map { i -> server.videos[0].toMutableMap().apply { put("id", 9200 + i); put("sound_id", sound) } }
        synchronized(server) { server.videos.addAll(more) }
        // The finally block removes the added videos from server.videos whatever the test's
        // outcome.
        try {
            // Private videos are not counted, so this is the total the pager should reach.
            val uses = server.videos.count { it["sound_id"] == sound && it["is_private"] != true }
            val activity = startApp()
            activity.getNavController().navigate(R.id.navigation_sounds, android.os.Bundle().apply { putInt("soundId", sound as Int) })
            idle()
            var grid: RecyclerView? = null
            awaitMain {
                // The sound's grid shows its first page of 10.
                grid = activity.screen().requireView().lists().firstOrNull { it.adapter is VideoThumbAdapter && it.adapter!!.itemCount == 10 }
                grid?.findViewHolderForAdapterPosition(1) != null
            }
            // Reads the tapped video from the adapter before the tap, to compare it with the
            // pager's page 1.
            val tapped = (grid!!.adapter as VideoThumbAdapter).currentList[1] as Video
            grid!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idle()

            assertEquals(R.id.navigation_home, activity.getNavController().currentDestination?.id)
            val pager = (activity.screen() as SoundVideoListContainerFragment).adapter
            // Waits until at least the first page is in the pager and the pager sits at index 1.
            awaitMain { (pager.adapter?.itemCount ?: 0) >= 10 && pager.currentPage == 1 }
            assertEquals(tapped.id, (pager.adapter!!.currentItems[1] as VideoListItemVideo).video.id)
            // Jumps straight to the last item without animation. Reaching the end is what loads
            // the next page.
            pager.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.videos_pager).setCurrentItem(pager.adapter!!.itemCount - 1, false)
            // The pager must end up holding every public use of the sound.
            awaitMain { pager.adapter?.itemCount == uses }
        } finally {
            synchronized(server) { server.videos.removeAll(more) }
        }
    }
}
