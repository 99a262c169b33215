package tiktok.video.app.profile

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet
import tiktok.video.app.ui.userlist.UserListFragment

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : FromTheStart() {
    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun sheet(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<ProfileSettingsBottomSheet>().single()

    private fun count(root: View, row: Int) = (root.findViewById<ViewGroup>(row).getChildAt(0) as TextView).text.toString()

    private fun seeded(username: String) = synchronized(server) { server.users.first { it["username"] == username }["id"] as Int }

    @Test
    fun theProfileTabShowsTheSignedInUsersHeaderVideosAndSettingsSheet() {
        val me = signIn("dana")
        synchronized(server) {
            server.follows.addAll(listOf(seeded("alice") to me.id, seeded("bob") to me.id, me.id to seeded("carol")))
            server.videos.add((server.videos.first() + mapOf("id" to 9001, "user_id" to me.id)).toMutableMap())
            server.videos.add((server.videos.first() + mapOf("id" to 9002, "user_id" to me.id, "is_pinned" to true)).toMutableMap())
        }
        val activity = startApp()

        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { (activity.screen() as? ProfileFragment)?.viewModel?.userVideos?.value?.data?.size == 1 }
        val root = activity.screen()!!.requireView()
        awaitMain { count(root, R.id.ll_followers) == "2" }
        assertEquals(R.id.userProfileFragment, activity.getNavController().currentDestination?.id)
        assertEquals("1", count(root, R.id.ll_following))
        assertEquals("0", count(root, R.id.ll_likes))
        awaitMain { (activity.screen() as ProfileFragment).pinnedVideoAdapter.itemCount == 1 }
        val binding = (activity.screen() as ProfileFragment).binding!!
        assertEquals(activity.getString(R.string.edit_profile), binding.followButton.text.toString())

        root.findViewById<View>(R.id.btn_more_action).performClick()
        idle()
        assertEquals(R.id.profileSettingsBottomSheet, activity.getNavController().currentDestination?.id)
        sheet(activity).binding!!.tvDrafts.performClick()
        idle()
        assertEquals(R.id.draftVideosFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun anotherUsersProfileFollowsBlocksAndReports() {
        val me = signIn("erin")
        val alice = seeded("alice")
        val activity = startApp()
        activity.getNavController().navigate(R.id.profileFragment, bundleOf("userId" to alice))
        awaitMain { (activity.screen() as? ProfileFragment)?.viewModel?.userVideos?.value?.data?.size == 2 }
        val fragment = activity.screen() as ProfileFragment
        awaitMain { fragment.binding!!.followButton.text.toString() == activity.getString(R.string.follow) }

        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) in server.follows } }
        awaitMain { fragment.binding!!.followButton.text.toString() != activity.getString(R.string.follow) }
        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) !in server.follows } }

        fragment.binding!!.btnMoreAction.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.block_user))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.block_btn).performClick()
        awaitMain { synchronized(server) { (me.id to alice) in server.blocks } }
        awaitMain { fragment.binding!!.followButton.text.toString() == activity.getString(R.string.unblock) }
        fragment.binding!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to alice) !in server.blocks } }

        fragment.binding!!.btnMoreAction.performClick()
        val again: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(again).onMenuItemClickListener.onMenuItemClick(again.menu.findItem(R.id.report_user))
        idle()
        assertEquals(R.id.reportReasonFragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun theFollowersListFollowsBack() {
        val me = signIn("fay")
        val bob = seeded("bob")
        synchronized(server) { server.follows.add(bob to me.id) }
        val activity = startApp()
        activity.findViewById<View>(R.id.userProfileFragment).performClick()
        awaitMain { activity.screen() is ProfileFragment && activity.screen()!!.view != null }

        activity.screen()!!.requireView().findViewById<View>(R.id.ll_followers).performClick()
        idle()
        assertEquals(R.id.userListFragment, activity.getNavController().currentDestination?.id)
        val list = (activity.screen() as UserListFragment).binding!!.userList
        awaitMain { list.adapter?.itemCount == 1 && list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.follow_button).performClick()
        awaitMain { synchronized(server) { (me.id to bob) in server.follows } }
    }
}
