/*
 * Runs the sound screens end to end inside the launched MainActivity, using the signIn, startApp,
 * idle, awaitMain and server members inherited from FromTheStart. Each test navigates with the
 * activity's NavController, finds the visible fragment with screen(), and taps real views or
 * adapter callbacks. It then waits for a change on the server or in navigation. Server collections
 * such as sounds, videos and soundLikes serve both as expected data and as proof that a request
 * arrived.
 */
package tiktok.video.app.sounds

import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoundItemBinding3
import app.sound.SoundListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import deeplink.IdEncoder
import soundlist.NonPlayableSoundListArgs
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.sound.SoundListType
import tiktok.video.app.ui.sound.SoundsFragment
import tiktok.video.app.ui.sound.model.Sound
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SoundsJobsTest : FromTheStart() {
    /**
     * The visible screen is the first child fragment of the nav host; the !! throws when the host
     * is absent.
     */
    private fun MainActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first()

    @Test
    fun thePickerListsSoundsLikesOnePreviewsItAndPicksItDownloadedForTheCamera() {
        signIn("sara")
        val activity = startApp()
        // The camera's add-music opens the picker by its destination id (CameraToastAction).
        activity.getNavController().navigate(R.id.soundsFragment)
        idle()
        val picker = activity.screen() as SoundsFragment
        // A lambda rather than a value, so each call finds the trending list again among the
        // picker's child fragments; first throws if none has the TRENDING type.
        val trending = { picker.childFragmentManager.fragments.filterIsInstance<SoundListFragment>().first { it.listType == SoundListType.TRENDING } }
        // Waits until every server sound is listed, so the row at position 0 used below exists.
        awaitMain { trending().adapter.itemCount == server.sounds.size }
        val first = trending().adapter.currentList[0]

        // Tapping a row's title toggles its favourite, which the server records in soundLikes as a
        // pair whose second item is the sound id.
        DataBindingUtil.getBinding<SoundItemBinding3>(trending().binding!!.rvSounds.holderAt(0))!!.titleView.performClick()
        awaitMain { server.soundLikes.any { it.second == first.id } }

        // The thumbnail tap previews the sound and the action-button tap picks it; picking returns
        // to the feed.
        DataBindingUtil.getBinding<SoundItemBinding3>(trending().binding!!.rvSounds.holderAt(0))!!.thumbnailImage.performClick()
        DataBindingUtil.getBinding<SoundItemBinding3>(trending().binding!!.rvSounds.holderAt(0))!!.actionButton.performClick()
        awaitMain { activity.getNavController().currentDestination?.id == R.id.feedFragment }
        // The picked sound is handed back through the feed entry's saved state under "arg_sound".
        val picked = activity.getNavController().currentBackStackEntry!!.savedStateHandle.get<Sound>("arg_sound")!!
        assertEquals(first.id, picked.id)
        // The picked url is by now a local file path, so checking its length shows the download
        // finished before navigation.
        assertEquals(120_044L, File(picked.url).length())
    }

    @Test
    fun aFeedVideosSoundOpensItsDetailWithItsVideosAndTheFavouriteReachesTheBackend() {
        signIn("omar")
        val activity = startApp()
        // The vinyl icon belongs to the feed's video, so the test waits for the feed to render
        // first.
        awaitMain { activity.findViewById<View>(R.id.iv_vinyl) != null }
        activity.findViewById<View>(R.id.iv_vinyl).performClick()
        awaitMain { activity.screen() is SoundDetailFragment }
        val detail = activity.screen() as SoundDetailFragment
        val sound = detail.viewModel.sound.value!!
        // The title matching means the detail has bound the sound its view model loaded.
        awaitMain { detail.binding!!.titleText.text.toString() == sound.name }

        detail.binding!!.ivFav.performClick()
        awaitMain { server.soundLikes.any { it.second == sound.id } }

        // The expected count is every server video with this sound_id, and the Latest tab must
        // list all of them.
        val uses = server.videos.count { it["sound_id"] == sound.id }
        awaitMain { detail.viewModel.getVideosFor(tiktok.video.app.util.view.Tab.Type.Latest).value.data?.size == uses }

        // the author's name opens their profile
        detail.binding!!.tvUsername.performClick()
        idle()
        assertEquals(R.id.profileFragment, activity.getNavController().currentDestination?.id)
        // The profile is opened by username, passed as the "userName" argument.
        assertEquals(sound.user!!.username, activity.getNavController().currentBackStackEntry!!.arguments!!.getString("userName"))
    }

    @Test
    fun aSoundListOpensATappedSoundsDetail() {
        val activity = startApp()
        activity.getNavController().navigate(R.id.nonPlayableSoundListFragment, NonPlayableSoundListArgs("popular").toBundle())
        idle()
        val list = activity.screen() as NonPlayableSoundListFragment
        awaitMain { list.adapter.itemCount == server.sounds.size }
        // Index 1 needs at least two sounds on the server.
        val tapped = list.adapter.currentList[1]
        // Calls the adapter's selection callback directly instead of clicking a row.
        list.adapter.onSoundSelected!!(tapped)
        awaitMain { activity.screen() is SoundDetailFragment }
        assertEquals(tapped.id, (activity.screen() as SoundDetailFragment).viewModel.sound.value!!.id)
    }

    @Test
    fun theSoundDetailsMenuSharesTheSoundsLink() {
        val activity = startApp()
        val sound = server.sounds[1]["id"] as Int
        // The detail is opened by its graph id with only a soundId, so it must load the sound
        // itself.
        activity.getNavController().navigate(R.id.navigation_sounds, android.os.Bundle().apply { putInt("soundId", sound) })
        awaitMain { activity.screen() is SoundDetailFragment }
        (activity.screen() as SoundDetailFragment).binding!!.ivMoreOption.performClick()
        idle()
        // the popup menu's row, tapped as its list takes a tap
        fun View.lists(): List<ListView> = (if (this is ListView) listOf(this) else emptyList()) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).lists() } } ?: emptyList())
        // The popup menu lives in its own window, so every root view known to WindowManagerGlobal
        // is searched depth first; single needs exactly one ListView across all of them.
        val menu = WindowManagerGlobal.getInstance().viewRootNames.flatMap { WindowManagerGlobal.getInstance().getRootView(it).lists() }.single()
        // Finds the share row by menu item id, not by position.
        val share = (0 until menu.adapter.count).single { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.menu_share_sound }
        // Builds the row view with the adapter and hands it to performItemClick, as a real tap on
        // the list would.
        menu.performItemClick(menu.adapter.getView(share, null, menu), share, menu.adapter.getItemId(share))

        var chooser: Intent? = null
        // nextStartedActivity is consumed as it is read, so the loop keeps the first non-null
        // intent.
        awaitMain { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the real share intent as EXTRA_INTENT, and the text sits in that inner
        // intent under EXTRA_TEXT.
        val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // startsWith lets the text continue after the formatted link, which is built from the
        // encoded string form of the id.
        assertTrue(text, text.startsWith(activity.getString(R.string.share_sound_link, "https://share.backend.example/sound/" + IdEncoder.encode(sound.toString()))))
    }
}
