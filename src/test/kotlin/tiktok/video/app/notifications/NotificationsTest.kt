/*
 * Drives the notifications inbox against a BackendStandIn server. setUp signs a user in through
 * the real UserRepoImpl and seeds twelve notifications for that user. It then builds a
 * NotificationRepositoryImpl and a NotificationViewModel over one Retrofit client, whose
 * AuthHeaderInterceptor reads the same user repository. The tests page the inbox through the view
 * model, mark and clear notifications through the repository, and run TokenUploadManager on
 * hand-built WorkerParameters. Each test gets a fresh server, closed in tearDown, so seeded rows
 * and recorded push tokens never carry over between tests.
 */
package tiktok.video.app.notifications

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.work.ListenableWorker
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import tiktok.video.app.ui.notification.TokenUploadManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import app.country.CountryCodeMapper
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.notification.repo.NotificationMapper
import app.notification.repo.NotificationRepositoryImpl
import app.notification.source.NotificationRemoteSourceImpl
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.data.notification.local.model.NotificationType
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.network.NetworkLayerTest
import tiktok.video.app.ui.notification.NotificationViewModel

/**
 * The inbox's view model and repository against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {
    private lateinit var server: BackendStandIn
    private lateinit var repo: NotificationRepositoryImpl
    private lateinit var model: NotificationViewModel
    private lateinit var userRepo: UserRepoImpl
    /**
     * The signed-in user's backend id, read once login has finished. Every seeded notification
     * carries it as user_id, so all twelve belong to this user.
     */
    private var me = 0

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        val app = RuntimeEnvironment.getApplication()
        val store = NetworkLayerTest.InMemoryUserStore(server)
        // The interceptor receives the user repository through a lazy lambda that reads the
        // userRepo field only when a request needs it. This is what allows the client to be built
        // before userRepo is assigned a few lines below.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { userRepo }, app)).build()
        // CardTypeAdapter is registered on Moshi so responses with card-typed fields can be
        // parsed. The user and notification services created from this Retrofit share the client
        // and therefore the auth header.
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        val userMapper = UserMapper()
        // Both remote services come from the same Retrofit instance, so every user call passes
        // through the interceptor above.
        userRepo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        // The store already holds the uid and a token issued by server.idToken for that same uid
        // before login runs. runBlocking makes setUp wait until login completes.
        runBlocking {
            store.uid = "inbox-user"
            store.token = server.idToken("inbox-user")
            userRepo.login(LoginRQ("inbox-user", "Inbox", null, null, null, true, "device-1", "android", "maker",
                "product", "model", "android", "15", 85, "google", null))
        }
        // getCurrentUser is non-null here only because login above completed. The !! makes setUp
        // fail if it did not.
        me = userRepo.getCurrentUser()!!.id
        // Twelve notifications: one full page of ten and a second page of two.
        repeat(12) { i ->
            server.notifications.add(mutableMapOf("id" to (1000L + i), "user_id" to me, "title" to "n$i", "body" to "n$i",
                "deeplink" to "user/1", "image" to null, "video_thumbnail" to null, "type" to if (i % 2 == 0) 1 else 5,
                "is_read" to false, "created_at" to "2024-01-0${1 + i % 9}T10:00:00Z", "updated_at" to null, "deleted_at" to null))
        }
        repo = NotificationRepositoryImpl(NotificationRemoteSourceImpl(retrofit.create(), NotificationMapper()))
        // A sender that drops every event, so the view model can report analytics without anything
        // being recorded.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) {}
        }
        model = NotificationViewModel(SavedStateHandle(), repo, analytics, userRepo, app)
        // Keeps a collector on notificationsFlow for the view model's lifetime, so values it
        // produces while subscribed reach .value, which every assertion reads.
        model.viewModelScope.launch { model.notificationsFlow.collect {} }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls up to 300 rounds. Each round drains the main looper so posted view-model work runs,
     * then returns as soon as done() holds, otherwise sleeps 10 ms to let network threads
     * progress. The total wait is about three seconds plus idle time before failing with "still
     * waiting".
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("still waiting")
    }

    @Test
    fun inboxLoadsFirstPageThenPagesOnWithoutDuplicates() {
        model.loadNotifications()
        // The first page holds ten of the twelve seeded notifications.
        settle { model.notificationsFlow.value.size == 10 }
        // 1011 is the highest seeded id (1000 + 11), so the list starts from it. Since 11 is odd
        // it was seeded with type 5, which the next assertion expects to arrive as Follow.
        assertEquals(1011L, model.notificationsFlow.value.first().id)
        assertEquals(NotificationType.Follow, model.notificationsFlow.value.first().type)

        model.loadMoreNotifications()
        // The second page adds only the remaining two.
        settle { model.notificationsFlow.value.size == 12 }
        // Twelve distinct ids across both pages show that no notification was repeated when the
        // pages were merged.
        assertEquals(12, model.notificationsFlow.value.map { it.id }.toSet().size)
        // The last page has no next link, so a further load asks for nothing more.
        model.loadMoreNotifications()
        // A single idle pass is enough here; the size staying at 12 shows no further page was
        // added.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, model.notificationsFlow.value.size)
    }

    @Test
    fun markAsReadReachesTheBackendAndClearByTypeKeepsOthers() = runBlocking {
        // Called on the repository directly, blocking on each suspend call.
        repo.markAsRead(1003L)
        // The server's own row flips to true, showing the call reached the backend rather than
        // only local state.
        assertEquals(true, server.notifications.first { it["id"] == 1003L }["is_read"])

        // Like is the type of the six even-indexed notifications (type 1). Clearing them leaves
        // the six odd-indexed ones of type 5.
        assertTrue(repo.clearNotifications(NotificationType.Like))
        val left = repo.getNotifications().items
        // Six items fit on one page, so a single getNotifications call returns everything left.
        assertEquals(6, left.size)
        assertTrue(left.all { it.type == NotificationType.Follow })
    }

    /** What WorkManager hands a worker it runs; the worker here reads only its input. */
    private fun params(input: Data) = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(),
        0, 0, { it.run() }, Dispatchers.Default, WorkManagerTaskExecutor { it.run() },
        object : WorkerFactory() {
            // Returning null is never exercised, because the test constructs TokenUploadManager
            // itself instead of going through this factory.
            override fun createWorker(context: Context, name: String, params: WorkerParameters) = null
        },
        { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })

    @Test
    fun newPushTokenIsUploadedForThisDevice() {
        val app = RuntimeEnvironment.getApplication()
        // Fixes the device id that the upload is keyed by, which the assertion below looks up in
        // server.pushTokens.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        // As NotificationService.onNewToken hands the token to the worker.
        val worker = TokenUploadManager(app, params(workDataOf("firebase_fcm_token" to "push-1"))).also { it.userRepo = userRepo }
        // doWork is called directly inside runBlocking, with no WorkManager scheduling. userRepo
        // is assigned by hand because no injection runs in this test.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // The server stores the token under the device id set above.
        assertEquals("push-1", server.pushTokens["device-9"])

        // Without a token the work fails and nothing more is sent.
        val failed = TokenUploadManager(app, params(workDataOf())).also { it.userRepo = userRepo }
        // An empty input Data has no firebase_fcm_token, and the work must report failure.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { failed.doWork() })
    }
}
