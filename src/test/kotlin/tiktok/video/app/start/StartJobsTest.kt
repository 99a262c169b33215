/*
 * Drives MainActivity through the jobs a user starts from the app's shell. These are switching
 * tabs, the post button's permission gate to CameraActivity, pressing back twice to leave, deep
 * links of each type, a guest's path through login to their own profile, a sign-in surviving a
 * restart, and token renewal after a refused call. Each test starts the app through FromTheStart,
 * acts on views with performClick followed by idle, and reads the navigation controller's current
 * destination. Where the backend has to answer, awaitMain repeats until the screen or the
 * repository shows the result. Ids and users are taken from the BackendStandIn lists rather than
 * written into the tests.
 */
package tiktok.video.app.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import deeplink.DeepLinkHelper
import deeplink.IdEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.camera.CameraActivity
import tiktok.video.app.ui.core.DeepLinkType
import tiktok.video.app.ui.feed.FeedFragment
import tiktok.video.app.ui.login.LoginFragment
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.profile.model.User

@RunWith(RobolectricTestRunner::class)
class StartJobsTest : FromTheStart() {
    /**
     * The permissions the post button asks for, in the order the request is compared against;
     * granting all four is what lets the camera open.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Clicks and then drains the main looper, so the navigation the click posts is done before the
     * destination is read.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Null while the controller has no current destination.
     */
    private val MainActivity.destination get() = getNavController().currentDestination?.id

    @Test
    fun theTabsSwitchAndThePostButtonOpensTheCameraOnlyWithThePermissions() {
        val activity = startApp()
        activity.tap(R.id.discoverFragment)
        assertEquals(R.id.discoverFragment, activity.destination)
        activity.tap(R.id.feedFragment)
        assertEquals(R.id.feedFragment, activity.destination)

        // Cancelled: the request comes back empty, which counts as refused.
        activity.tap(R.id.dummyCreatePost)
        // nextStartedActivity takes the request out of the shadow's queue, so answering it also
        // empties the queue for the null check below.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(activity.getString(R.string.Perm_media_denied), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Refused: the request is answered with a denial, a toast tells why, no camera opens.
        activity.tap(R.id.dummyCreatePost)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // Calls the callback directly with PERMISSION_DENIED for all four entries, a path distinct
        // from the empty cancelled answer above; both paths end in the same toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals(activity.getString(R.string.Perm_media_denied), ShadowToast.getTextOfLatestToast())
        // The second tap's request activity is still waiting in the queue; reading it and then
        // getting null shows that no CameraActivity followed.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // A login after the refusal opens no camera; the signed-in user's Inbox opens.
        signIn("tess")
        activity.tap(R.id.inboxFragment)
        assertEquals(R.id.inboxFragment, activity.destination)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // Returns to the feed before the permissions are granted, so the camera tap below starts
        // from the same tab as the refused ones.
        activity.tap(R.id.feedFragment)

        // Granting on the application's shadow makes the activity's permission checks pass, so
        // this tap starts CameraActivity without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        activity.tap(R.id.dummyCreatePost)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The post item opens an activity instead of navigating, so the feed stays the current
        // destination.
        assertEquals(R.id.feedFragment, activity.destination)
    }

    @Test
    fun backOnTheFeedAsksOnceThenLeavesOnASecondPressWithinTwoSeconds() {
        val activity = startApp()
        // The first press only shows the confirmation toast and keeps the activity open; the
        // second press right after it finishes the activity.
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.Msg_Back_App_Confirm), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    // The hashtag, sound and competition links reach their destinations (nav_graph's deep links),
    // but their graph-scoped view models fail there: AppComponent's activity component lacks Hilt's
    // HiltViewModelFactory activity entry point.
    private fun openLink(type: DeepLinkType, id: String): MainActivity {
        val link = DeepLinkHelper.create(type, id, "amy", "App", null).toString()
        // The link goes in the "deeplink" extra rather than the intent's data. The wait ends once
        // navigation has left the feed, and fails after 30 seconds if it never does.
        return startApp(Intent().putExtra("deeplink", link)).also { awaitMain { it.destination != R.id.feedFragment } }
    }

    @Test
    fun aSharedVideoLinkOpensTheVideo() {
        // Takes the first video the backend holds; its id is an Int in the backend's map, which
        // makes it comparable with the decoded argument.
        val videoId = server.videos.first()["id"] as Int
        // The id travels through IdEncoder; the assertion below shows that the app decodes it back
        // to the same number.
        val video = openLink(DeepLinkType.Video, IdEncoder.encode(videoId.toString()))
        assertEquals(R.id.deeplink_video_list_fill, video.destination)
        val args = video.getNavController().currentBackStackEntry!!.arguments!!
        // videoIds is an array argument; turning it into a list lets equals compare its contents.
        assertEquals(listOf(videoId), app.fragment.injection.DeeplinkVideoListArgs.fromBundle(args).videoIds!!.toList())
    }

    @Test
    fun aLinkFromOutsideReachesTheAppAndAPlainIdOpensTheVideoAMalformedOneTheEmptyList() {
        val videoId = server.videos.first()["id"] as Int
        val view = Intent(Intent.ACTION_VIEW, DeepLinkHelper.create(DeepLinkType.Video, videoId.toString(), "amy", "App", null))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Asks the package manager which activities accept a browsable view of the link, which
        // checks that the manifest's intent filter matches MainActivity alone.
        val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(view, 0)
        assertEquals(listOf(MainActivity::class.java.name), found.map { it.activityInfo.name })

        // An id of "%%%" still lands on the video list, but with a null videoIds argument, so that
        // screen opens empty.
        val malformed = startApp(Intent(Intent.ACTION_VIEW, DeepLinkHelper.create(DeepLinkType.Video, "%%%", "amy", "App", null)))
        awaitMain { malformed.destination == R.id.deeplink_video_list_fill }
        assertEquals(null, app.fragment.injection.DeeplinkVideoListArgs.fromBundle(
            malformed.getNavController().currentBackStackEntry!!.arguments!!).videoIds)

        // This link carries the plain id, not IdEncoder's form, and still gives the video's id.
        val video = startApp(view)
        awaitMain { video.destination == R.id.deeplink_video_list_fill }
        assertEquals(listOf(videoId), app.fragment.injection.DeeplinkVideoListArgs.fromBundle(
            video.getNavController().currentBackStackEntry!!.arguments!!).videoIds!!.toList())
    }

    @Test
    fun aSharedHashtagLinkOpensTheHashtagScreen() {
        val activity = openLink(DeepLinkType.Hashtag, "dance")
        assertEquals(R.id.hashtagDetailFragment, activity.destination)
        // The hashtag reaches the screen unchanged as the "hashtagString" argument.
        assertEquals("dance", activity.getNavController().currentBackStackEntry!!.arguments!!.getString("hashtagString"))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Waiting for a resumed HashtagDetailFragment checks that the screen got through its
        // start, not only that the destination changed.
        awaitMain { host.childFragmentManager.fragments.any { it is tiktok.video.app.ui.hashtag.HashtagDetailFragment && it.isResumed } }
    }

    @Test
    fun sharedSoundAndCompetitionLinksOpenTheirScreens() {
        // Sound links carry an IdEncoder id like video links, while the competition link below
        // carries the plain id.
        val soundId = server.sounds.first()["id"] as Int
        val sound = openLink(DeepLinkType.Sound, IdEncoder.encode(soundId.toString()))
        assertEquals(R.id.soundDetailFragment, sound.destination)
        val soundHost = sound.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        awaitMain { soundHost.childFragmentManager.fragments.any { it is tiktok.video.app.ui.sound.SoundDetailFragment && it.isResumed } }

        val competitionId = server.competitions.first()["id"] as Int
        val competition = openLink(DeepLinkType.Competition, competitionId.toString())
        assertEquals(R.id.competitionFragment, competition.destination)
        val host = competition.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        awaitMain { host.childFragmentManager.fragments.any { it is tiktok.video.app.ui.competition.CompetitionFragment && it.isResumed } }
    }

    @Test
    fun aSharedUserLinkOpensThatUsersProfile() {
        val user = server.users.first()
        // User links are built through DeepLinkHelper.link with HOST and carry the username
        // instead of a numeric id; the !! fails the test if no link was built.
        val link = DeepLinkHelper.link(DeepLinkHelper.HOST, DeepLinkType.User, user["username"] as String, "amy")!!.build()
        val activity = startApp(Intent(Intent.ACTION_VIEW, link))
        awaitMain { activity.destination == R.id.profileFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val profile = host.childFragmentManager.fragments.first() as tiktok.video.app.ui.profile.ProfileFragment
        // The view model loads the user from the backend, so this wait ends once its id matches
        // the linked user's; the idle after it lets the views bind that user.
        awaitMain { profile.viewModel.user.value?.id == user["id"] }
        idle()
        // findViewsWithText collects the views that show the username; at least one of them being
        // on screen means the profile displayed it.
        val shown = ArrayList<View>().also { profile.requireView().findViewsWithText(it, user["username"] as String, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.any { it.isShown })
    }

    /** The profile tab's screen shows [user]'s name. */
    private fun MainActivity.awaitOwnProfile(user: User) {
        // Waits until the newest screen is a ProfileFragment with this user loaded, then checks
        // that the name is visible and that the bottom bar's profile destination is current.
        awaitMain { (screens().lastOrNull() as? ProfileFragment)?.viewModel?.user?.value?.id == user.id }
        idle()
        val shown = ArrayList<View>().also { screens().last().requireView().findViewsWithText(it, user.username, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.any { it.isShown })
        assertEquals(R.id.userProfileFragment, destination)
    }

    @Test
    fun aGuestsProfileTapAsksToLogInAndTheProfileOpensOnceLoggedInThenHomeShowsTheFeed() {
        val activity = startApp()
        // A device has an ANDROID_ID, which the login request carries; Robolectric's has none.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-8")
        activity.tap(R.id.userProfileFragment)
        // A guest's profile tap lands on the login destination instead of the profile.
        assertEquals(R.id.loginFragment2, activity.destination)
        // A non-null binding means the login sheet's view exists, so its Google button can be
        // clicked.
        awaitMain { (activity.screens().lastOrNull() as? LoginFragment)?.binding != null }
        activity.continueWithGoogle(activity.screens().last() as LoginFragment, "ivy@example.com", "Ivy")
        // The login goes to the backend, so the repository's current user appears only once
        // another thread's reply has been handled.
        awaitMain { component.userRepoProvider.get().getCurrentUser() != null }
        activity.awaitOwnProfile(component.userRepoProvider.get().getCurrentUser()!!)

        activity.tap(R.id.feedFragment)
        assertEquals(R.id.feedFragment, activity.destination)
        // The single remaining screen is the FeedFragment only after the login and profile screens
        // have left the host.
        awaitMain { activity.screens().singleOrNull() is FeedFragment && activity.screens().single().isResumed }
    }

    @Test
    fun aSignedInUserIsStillSignedInWhenTheProgramStartsAgain() {
        startApp()
        // The sign-in happens after startApp, so the first graph is the one that stores the user.
        val amy = signIn("amy")
        // restartApp clears the in-memory user, so the profile can show amy only if the stored
        // sign-in survives a new graph.
        val activity = restartApp()
        activity.tap(R.id.userProfileFragment)
        activity.awaitOwnProfile(amy)
    }

    @Test
    fun theGuestStartsASessionAndASignedInUsersRefusedTokenIsRenewed() {
        startApp()
        val store = component.userLocalSourceProvider.get()
        // A first start with no user makes the guest login; waiting for the flag keeps that call
        // from overlapping signIn.
        awaitMain { store.isGuestLogin() }

        val amy = signIn("amy")
        // Any backend user other than amy, so the follow below is never a self-follow.
        val other = server.users.first { it["id"] != amy.id }["id"] as Int
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val repo = component.userRepoProvider.get()
        runBlocking { repo.followUser(other) }
        // follows holds pairs of follower and followed ids, so this shows the follow reached the
        // backend under amy's session.
        assertTrue(server.follows.contains(amy.id to other))

        // The backend refuses the token the app holds; the app asks for a new one and retries.
        server.revokeTokens(uid)
        Thread.sleep(5)
        runBlocking { repo.unfollowUser(other) }
        // The pair is gone only if the retried unfollow reached the backend with a renewed token.
        assertFalse(server.follows.contains(amy.id to other))
    }
}
