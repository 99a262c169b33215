/*
 * Checks the inbox list, push notifications and push-token upload through the running app and the
 * test server. The inbox tests seed `server.notifications` for the signed-in user, open the inbox
 * tab, then tap rows and read where the nav controller went and with which arguments. The push
 * tests build `NotificationService` directly and feed it `RemoteMessage` data holding a JSON
 * payload. Each one then waits for a system notification, or sends its content intent into a newly
 * started activity.
 */
package tiktok.video.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.fragment.injection.DeeplinkVideoListArgs
import app.profile.ProfileFragmentArgs
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tiktok.video.app.R
import tiktok.video.app.start.FromTheStart
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.competition.CompetitionFragment
import tiktok.video.app.ui.hashtag.HashtagDetailFragment
import tiktok.video.app.ui.hashtag.HashtagListFragment
import tiktok.video.app.ui.notification.NotificationFragment
import tiktok.video.app.ui.notification.NotificationService
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment
import tiktok.video.app.ui.sound.SoundDetailFragment
import tiktok.video.app.ui.userlist.UserListFragment

@RunWith(RobolectricTestRunner::class)
class NotificationsJobsTest : FromTheStart() {
    /**
     * The screen now shown in the nav host, or null before one is set.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment

    /** Job 38: the inbox tab shows the first page of the user's notifications; a tapped one opens its target (the
     * profile screen itself then fails to build its view model: see the report). */
    @Test
    fun theInboxListsNotificationsAndATapOpensItsTarget() {
        val me = signIn("dora")
        val bob = server.users.first { it["username"] == "bob" }
        // Twelve unread follow notifications, ids 1000 to 1011, each linking to bob's profile,
        // which is more than one page of 10.
        repeat(12) { i ->
            server.notifications.add(mutableMapOf("id" to 1000L + i, "user_id" to me.id, "title" to "bob followed you $i",
                "body" to "bob followed you", "deeplink" to "https://sharara.app/user/${bob["id"]}?uniqueId=amy", "image" to null,
                "video_thumbnail" to null, "type" to 5, "is_read" to false, "created_at" to "2026-01-01T00:00:00Z",
                "updated_at" to "2026-01-01T00:00:00Z", "deleted_at" to null))
        }
        val activity = startApp()
        activity.findViewById<View>(R.id.inboxFragment).performClick()
        idle()
        val inbox = activity.current() as NotificationFragment
        awaitMain { inbox.adapter.itemCount >= 10 }
        val list = inbox.binding!!.recyclerView
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Checked straight after the click, with no idle, so the navigation must happen on the tap
        // itself.
        assertEquals(R.id.profileFragment, activity.getNavController().currentDestination?.id)
        // the link's query (who shared it) is not part of the id
        assertEquals(bob["id"], ProfileFragmentArgs.fromBundle(activity.getNavController().currentBackStackEntry!!.arguments!!).userId)
    }

    /** Job 38: the inbox loads its next page once scrolled to its end, again after a failed one; a video's
     * notification opens the video and is marked read. */
    @Test
    fun theInboxPagesOnScrollAndAVideoNotificationOpensTheVideo() {
        val me = signIn("fay")
        val video = server.videos.first()["id"] as Int
        fun add(id: Long, link: String, type: Int, at: String) = server.notifications.add(mutableMapOf("id" to id,
            "user_id" to me.id, "title" to "n$id", "body" to "n$id", "deeplink" to link, "image" to null, "video_thumbnail" to null,
            "type" to type, "is_read" to false, "created_at" to at, "updated_at" to at, "deleted_at" to null))
        // The only video notification, dated a day before the rest, is expected last: position 14
        // of the 15.
        add(3000L, "https://share.backend.example/video/$video", 1, "2025-12-31T00:00:00Z")
        // Fourteen user notifications, ids 3001 to 3014, timed 00 to 13 seconds apart through the
        // %02d format.
        repeat(14) { add(3001L + it, "https://share.backend.example/user/${me.id}", 5, "2026-01-01T00:00:%02dZ".format(it)) }
        val activity = startApp()
        activity.findViewById<View>(R.id.inboxFragment).performClick()
        idle()
        val inbox = activity.current() as NotificationFragment
        val list = inbox.binding!!.recyclerView
        awaitMain { inbox.adapter.itemCount == 10 }
        // a next page the backend fails to give is told, and a later scroll to the end loads it
        val broken = mutableMapOf<String, Any?>("id" to "broken", "user_id" to me.id)
        // A record with a string id and only an owner, added so that the next page request fails.
        // It is removed after the failure toast.
        synchronized(server) { server.notifications.add(broken) }
        list.smoothScrollToPosition(9)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failed_to_load_generic_error, activity.getString(R.string.notifications)) }
        synchronized(server) { server.notifications.remove(broken) }
        // Scrolls up a little and then back down, so reaching the end again starts a fresh load
        // after the failed one.
        list.smoothScrollBy(0, -50)
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        list.smoothScrollToPosition(9)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // The first 10 plus the remaining 5.
        awaitMain { inbox.adapter.itemCount == 15 }
        list.scrollToPosition(14)
        awaitMain { list.findViewHolderForAdapterPosition(14) != null }
        list.findViewHolderForAdapterPosition(14)!!.itemView.performClick()
        assertEquals(R.id.deeplink_video_list_fill, activity.getNavController().currentDestination?.id)
        val args = DeeplinkVideoListArgs.fromBundle(activity.getNavController().currentBackStackEntry!!.arguments!!)
        // The video list screen receives just the linked video's id.
        assertEquals(listOf(video), args.videoIds!!.toList())
        awaitMain { server.notifications.first { it["id"] == 3000L }["is_read"] == true }
    }

    /** Job 39: a tapped push opens the screen its link names: a list, a hashtag, a competition, a sound. */
    @Test
    fun aTappedPushOpensTheScreenOfItsLink() {
        // Starts the app first, so the service works inside a running app.
        startApp()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sound = server.sounds.first()["id"]
        // Each pair is a link path and the screen it must open. Each round posts a push titled
        // with the path, waits for its notification, sends its tap intent, and starts the activity
        // that intent launched.
        listOf("hashtags/popular" to HashtagListFragment::class.java, "hashtag/dance" to HashtagDetailFragment::class.java,
            "competition/${server.competitions.first()["id"]}" to CompetitionFragment::class.java, "sound/$sound?uniqueId=amy" to SoundDetailFragment::class.java,
            "sounds/popular" to NonPlayableSoundListFragment::class.java, "users/trending" to UserListFragment::class.java).forEach { (path, screen) ->
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("data" to
                """{"id":1,"title":"$path","body":"new","deeplink":"https://share.backend.example/$path","type":4}""")).build())
            // the image step may post the notification once before its tap's intent is set
            val shown = { shadowOf(manager).allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == path && it.contentIntent != null } }
            awaitMain { shown() != null }
            shown()!!.contentIntent.send()
            // Takes the activity start the sent intent recorded, so each round begins from its own
            // launch.
            val activity = startApp(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            awaitMain { activity.current().let { screen.isInstance(it) && it!!.isResumed } }
        }
    }

    /** Job 39: a push message becomes a system notification; a new push token reaches the backend. */
    @Test
    fun aPushShowsANotificationAndANewTokenIsUploaded() {
        signIn("erin")
        startApp()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("data" to
            """{"id":1,"title":"New follower","body":"bob followed you","deeplink":"https://sharara.app/user/2","type":5}""")).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        awaitMain { shadowOf(manager).allNotifications.isNotEmpty() }

        // The device id is set before the token arrives, and the backend keys stored tokens by it.
        Settings.Secure.putString(service.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        service.onNewToken("push-token-1")
        awaitMain { server.pushTokens["device-7"] == "push-token-1" }
    }
}
