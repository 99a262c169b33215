/*
 * Checks the feed item's view model (like, unlike and follow) against a local BackendStandIn
 * server, through the same OkHttp auth chain the app uses. setUp builds the user repository, an
 * in-memory Room database and the video repository over one Retrofit client, and records analytics
 * event names in a list. Each test first signs in through signIn, opens the server's first video
 * with openFirstVideo and then acts on the model. It waits on both the server's recorded likes and
 * follows and the model's mutableVideo. idleUntil drives the main looper, because the model's
 * coroutines run there.
 */
package tiktok.video.app.feed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import app.analytics.AnalyticsEventSender
import app.country.CountryCodeMapper
import app.draft.dao.VideoLocalSourceImpl
import app.fragment.injection.followUserTask
import app.mapper.CommentMapper
import app.mapper.SuggestionMapper
import app.mapper.VideoInputMapper
import app.mapper.VideoMapper
import app.mapper.VideoRepoImpl
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.AuthRequestBuilder
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import app.video.remote.VideoRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.network.NetworkLayerTest
import tiktok.video.app.ui.video.VideoItemViewModel

/** The feed item's rules (VideoItemFragment's view model) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedInjectionTest {
    private lateinit var server: BackendStandIn
    /**
     * Holds the uid and the id token that the auth interceptor attaches. signIn sets both before
     * logging in.
     */
    private lateinit var store: NetworkLayerTest.InMemoryUserStore
    private lateinit var userRepo: UserRepoImpl
    private lateinit var model: VideoItemViewModel
    /**
     * Names of the analytics events the model sent, in order. One test waits on "VIDEO_UNLIKED"
     * here.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        store = NetworkLayerTest.InMemoryUserStore(server)
        val app = RuntimeEnvironment.getApplication()
        // The interceptor and the authenticator need the user repository, and the repository needs
        // the Retrofit built on that client. The dagger.Lazy lambdas read repo only when a request
        // runs, after it has been assigned.
        lateinit var repo: UserRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app))
            .authenticator(AuthRequestBuilder(dagger.Lazy<UserApi> { repo })).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        val users = UserMapper()
        val sounds = SoundMapper(users)
        val videoMapper = VideoMapper(sounds, users)
        repo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            videoMapper, users, CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        userRepo = repo
        // allowMainThreadQueries is needed because the model's work, and so its database access,
        // runs on the main looper in these tests.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val videos = VideoRepoImpl(VideoRemoteSourceImpl(retrofit.create()),
            VideoLocalSourceImpl(db, videoMapper, sounds, users, VideoInputMapper()), videoMapper, CommentMapper(users),
            SuggestionMapper(), VideoInputMapper(), LanguageMapper(), CategoryMapper(), app, NotificationManagerCompat.from(app))
        // Only the event name is kept; the bundle is ignored.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) { events += eventName }
        }
        model = VideoItemViewModel(videos, repo, analytics, app)
    }

    @After
    fun tearDown() = server.close()

    /**
     * The server issues the token for the uid, so the login call goes out authenticated. The
     * function returns the current user, and the !! fails the test if login left none.
     */
    private fun signIn(uid: String) = runBlocking {
        store.uid = uid
        store.token = server.idToken(uid)
        userRepo.login(LoginRQ(uid, uid, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        userRepo.getCurrentUser()!!
    }

    /** Runs the main looper (the view model's scope) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // A 30-second deadline. The final assert makes a timeout fail the test instead of
        // returning quietly.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /** The item as VideoItemFragment opens it: the video from the list, then the backend's copy. */
    private fun openFirstVideo() = runBlocking {
        val id = server.videos[0]["id"] as Int
        // The video is fetched from the repository the way the list would hand it over. The wait
        // then covers the model's own reload, until the video is its current one and the loading
        // status reads SUCCESS.
        model.setVideo(model.videoRepo.getVideo(id))
        idleUntil { model.mutableVideo.value?.id == id && model.getLoadingStatus().name == "SUCCESS" }
        model.mutableVideo.value!!
    }

    // Job 7: a like reaches the backend and shows at once; unliking takes it back.
    @Test
    fun aLikeAndAnUnlikeReachTheBackend() {
        val me = signIn("uid-liker")
        val video = openFirstVideo()
        model.likeVideo(video)
        // The server records each like as a (user id, video id) pair.
        idleUntil { (me.id to video.id) in server.videoLikes }
        assertTrue(model.mutableVideo.value!!.isLiked)
        // The shown count is the one from before the like, plus one.
        assertEquals(video.likesCount + 1, model.mutableVideo.value!!.likesCount)
        model.unlikeVideo(model.mutableVideo.value!!)
        // Also waits for the unlike's analytics event, so the unlike has finished and not only
        // reached the server.
        idleUntil { (me.id to video.id) !in server.videoLikes && "VIDEO_UNLIKED" in events }
        assertFalse(model.mutableVideo.value!!.isLiked)
        assertEquals(video.likesCount, model.mutableVideo.value!!.likesCount)
    }

    // A like the backend refuses (the video was deleted meanwhile) is undone: unliked, old count.
    @Test
    fun aRefusedLikeIsUndone() {
        signIn("uid-late")
        val video = openFirstVideo()
        // Removing the video makes the server refuse the like that follows.
        server.videos.removeIf { it["id"] == video.id }
        model.likeVideo(video)
        // The like shows at once, before the server answers.
        assertTrue(model.mutableVideo.value!!.isLiked)
        // Once the refusal arrives, the model drops the like, and the count goes back to the
        // opened value.
        idleUntil { !model.mutableVideo.value!!.isLiked }
        assertEquals(video.likesCount, model.mutableVideo.value!!.likesCount)
    }

    // Job 8: following the video's author from the item marks the author followed.
    @Test
    fun followingTheAuthorMarksThemFollowed() = runBlocking {
        val me = signIn("uid-follower")
        val video = openFirstVideo()
        // The follow runs inside runBlocking, and the asserts right after it expect both the
        // server's follow pair and the model's followed flag to be in place already.
        model.followUserTask(video.user!!.id, video)
        assertTrue((me.id to video.user!!.id) in server.follows)
        assertTrue(model.mutableVideo.value!!.user!!.following)
    }
}

