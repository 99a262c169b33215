/*
 * Walks the settings screens in the running app, reaching them from the profile tab's more button
 * and sheet, and checks the effects both on screen and in the backend's shared state. await waits
 * until the top screen is a resumed fragment of the given type with a view, and each step that
 * changes screens goes through it before touching views. Tests change server data inside
 * synchronized(server), because the server's threads read and write the same collections. The
 * account tests check that signing out and deleting the account leave no Firebase user and no
 * current user or token in the repository, and leave a guest session.
 */
package tiktok.video.app.settings

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.AbstractUserProfileBinding
import app.databinding.BlockedUsersBinding
import app.databinding.SettingsBaseBinding
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.profile.settings.ProfileSettingsBottomSheet
import tiktok.video.app.ui.settings.SettingsFragment
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment
import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment
import userdao.UserHolder

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : FromTheStart() {

    /**
     * T is reified so that `is T` is checked at run time; requiring a resumed fragment with a view
     * makes later clicks land on a live screen.
     */
    private inline fun <reified T : Fragment> MainActivity.await(): T {
        awaitMain { screens().lastOrNull().let { it is T && it.isResumed && it.view != null } }
        return screens().last() as T
    }

    /** The profile tab, its more button, then the sheet's settings row. */
    private fun MainActivity.profileSheet(): ProfileSettingsBottomSheet {
        findViewById<View>(R.id.userProfileFragment).performClick()
        await<ProfileFragment>().requireView().findViewById<View>(R.id.btn_more_action).performClick()
        // T is inferred as ProfileSettingsBottomSheet from the return type.
        return await()
    }

    private fun MainActivity.openSettings(): SettingsBaseBinding {
        profileSheet().binding!!.tvSettings.performClick()
        // getBinding takes its binding type from the return type.
        return DataBindingUtil.getBinding(await<SettingsFragment>().requireView())!!
    }

    private fun MainActivity.destination() = getNavController().currentDestination?.id

    @Test
    fun settingsOpensThePrivacyPolicyNotificationSettingsBlockedUsersAndReportAProblem() {
        signIn("sami")
        val activity = startApp()
        val settings = activity.openSettings()
        settings.tvPrivacyPolicy.performClick()
        // The privacy policy row starts an ACTION_VIEW intent for the browser and does not open an
        // in-app screen.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app-site.example/privacy.html", browser.dataString)

        settings.tvNotification.performClick()
        // Back returns to settings, and the settings binding is fetched again through await each
        // time, because the fragment's view may have been recreated.
        activity.await<NotificationSettingsFragment>().binding!!.backBtn.performClick()
        DataBindingUtil.getBinding<SettingsBaseBinding>(activity.await<SettingsFragment>().requireView())!!.tvBlockedUsers.performClick()
        DataBindingUtil.getBinding<BlockedUsersBinding>(activity.await<ListBlockedUserFragment>().requireView())!!.backBtn.performClick()
        DataBindingUtil.getBinding<SettingsBaseBinding>(activity.await<SettingsFragment>().requireView())!!.tvReportProblem.performClick()
        activity.await<ReportAProblemFragment>()
        assertEquals(R.id.reportAProblemFragment, activity.destination())
    }

    @Test
    fun notificationSettingsShowTheSavedSwitchesAndEachChangeIsSaved() {
        val me = signIn("noor")
        // This map becomes the server's record for the user, so later server writes can be read
        // through saved; the values alternate starting with "all" on.
        val saved = mutableMapOf<String, Any?>("id" to me.id, "user_id" to me.id, "all" to true, "likes" to false, "comments" to true,
            "mentions" to false, "hashtags" to true, "followers" to false, "competition" to true)
        synchronized(server) { server.settings[me.id] = saved }
        val activity = startApp()
        activity.openSettings().tvNotification.performClick()
        val fragment = activity.await<NotificationSettingsFragment>()
        val screen = fragment.binding!!
        val switches = listOf("all" to screen.allSwitch, "likes" to screen.likesSwitch, "comments" to screen.commentsSwitch,
            "mentions" to screen.mentionsSwitch, "hashtags" to screen.hashtagsSwitch, "followers" to screen.followersSwitch,
            "competition" to screen.competitionSwitch)
        // Two switches with opposite saved values both matching shows that the loaded settings
        // have reached the screen.
        awaitMain { screen.allSwitch.isChecked && !screen.likesSwitch.isChecked }
        switches.forEach { (key, switch) -> assertEquals(key, saved[key], switch.isChecked) }

        // Each switch is flipped once, in turn, and each flip is waited for before the next.
        for ((key, switch) in switches) {
            val was = switch.isChecked
            switch.performClick()
            // The backend's answer, holding every switch, is taken and shown again.
            awaitMain {
                synchronized(server) {
                    val shown = fragment.viewModel.settingsState.value.data
                    // A round ends only when the server holds the flipped value, every switch
                    // matches the server map, and the view model's state holds all seven values,
                    // so a screen that did not take the backend's answer keeps the wait going.
                    saved[key] == !was && switches.all { (k, s) -> saved[k] == s.isChecked } && shown != null &&
                        listOf(shown.all, shown.likes, shown.comments, shown.mentions, shown.hashtags, shown.followers, shown.competition) == switches.map { saved[it.first] }
                }
            }
        }
        // Every value flipped once, so the alternation that started with true now starts with
        // false.
        assertEquals(listOf(false, true, false, true, false, true, false), switches.map { saved[it.first] })

        // The screen's delete row clears the user's notifications on the backend, once confirmed.
        synchronized(server) { server.notifications.add(mutableMapOf("id" to 99L, "user_id" to me.id, "type" to 1)) }
        // The delete row opens a confirmation dialog, and nothing is cleared until its yes button
        // is tapped.
        screen.deleteNotificationTxt.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        awaitMain { synchronized(server) { server.notifications.none { it["user_id"] == me.id } } }
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.notifications_cleared) }
    }

    @Test
    fun withNotificationsBlockedOnTheDeviceTheSwitchesShowOffAndAToastSaysSo() {
        signIn("nell")
        val activity = startApp()
        // Notifications are blocked after startApp but before the settings screen opens, so the
        // screen finds them blocked when it loads.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.openSettings().tvNotification.performClick()
        val screen = activity.await<NotificationSettingsFragment>().binding!!
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.notifications_blocked) }
        // The backend has every switch on.
        assertFalse(screen.allSwitch.isChecked || screen.likesSwitch.isChecked || screen.competitionSwitch.isChecked)
    }

    @Test
    fun blockedUsersPageOnAndAnUnblockReachesTheBackend() {
        val me = signIn("bo")
        // Twelve blocked users are copied from "bob", each with its own id, uid and username, and
        // each (me, id) pair is added to the server's blocks.
        synchronized(server) {
            val base = server.users.first { it["username"] == "bob" }
            repeat(12) { i ->
                server.users.add((base + mapOf("id" to 7000 + i, "uid" to "blocked-$i", "username" to "blocked$i")).toMutableMap())
                server.blocks.add(me.id to 7000 + i)
            }
        }
        val activity = startApp()
        activity.openSettings().tvBlockedUsers.performClick()
        val screen = activity.await<ListBlockedUserFragment>()
        // The first page holds ten of the twelve blocked users.
        awaitMain { screen.adapter.itemCount == 10 }
        val list = DataBindingUtil.getBinding<BlockedUsersBinding>(screen.requireView())!!.list
        // Exact 1080 by 1920 specs give the list a real size, so rows lay out and the scroll below
        // can move.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The user's fling: the list scrolls, then comes to rest near its end.
        list.smoothScrollBy(0, 400)
        list.stopScroll()
        // Coming to rest near the end loads the next page, which holds the last two.
        awaitMain { screen.adapter.itemCount == 12 }

        val first = screen.adapter.currentList.first()
        // On this screen the row's follow button unblocks, so the pair must leave the server's
        // blocks, leaving 11.
        DataBindingUtil.getBinding<AbstractUserProfileBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.followButton.performClick()
        awaitMain { synchronized(server) { (me.id to first.id) !in server.blocks && server.blocks.size == 11 } }

        // a row's tap opens that user's profile
        val tapped = screen.adapter.currentList[1]
        list.holderAt(1).performClick()
        idle()
        assertEquals(R.id.profileFragment, activity.destination())
        // The profile destination receives the tapped user as the parcelable argument "user".
        assertEquals(tapped.id, activity.getNavController().currentBackStackEntry!!.arguments!!.getParcelable<User>("user")!!.id)
    }

    @Test
    fun logOutFromTheProfileSheetRestartsTheAppAsAGuest() {
        signIn("lou")
        val activity = startApp()
        activity.profileSheet().binding!!.tvLogout.performClick()
        // Logging out finishes the activity and starts MainActivity again; that restart intent is
        // reused below.
        awaitMain { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
        val repo = component.userRepoProvider.get()
        assertNull(repo.getCurrentUser())
        assertNull(runBlocking { repo.getUserFlow().first() })

        // Starting from the restart intent must leave the app signed in as a guest, with no token.
        startApp(restart)
        awaitMain { component.userLocalSourceProvider.get().isGuestLogin() }
        assertNull(repo.getToken())
    }

    @Test
    fun deletingTheAccountFromSettingsRemovesItOnTheBackendAndLeavesAGuestOnTheFeed() {
        val me = signIn("del")
        val activity = startApp()
        activity.openSettings().tvDeleteAccount.performClick()
        // Nothing is deleted until the confirmation's yes button is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        // The user's record must be gone from the backend before the client-side checks below.
        awaitMain { synchronized(server) { server.users.none { it["id"] == me.id } } }
        awaitMain { activity.destination() == R.id.feedFragment }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(component.userRepoProvider.get().getCurrentUser())
        assertNull(UserHolder.user)
        assertNull(component.userRepoProvider.get().getToken())
    }
}
