/*
 * Exercises the feed's view models and the action-sheet adapter under Robolectric, against a
 * BackendStandIn HTTP server. setUp builds one OkHttpClient with the app's auth interceptor, its
 * authenticator and an offline switch, then one Retrofit over that client. The user repository and
 * the video remote source are both created from that Retrofit. Tests sign in through the
 * repository so that later requests carry a token the server issued. The view models do their work
 * on the main looper, so tests pump it with idleUntil and read results from collectors launched in
 * GlobalScope on Dispatchers.Main. tearDown closes the Room database, if a test built one, and
 * then the server.
 */
package tiktok.video.app.feed

import tiktok.video.app.network.NetworkLayerTest
import android.app.Application
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.databinding.FeedSettingsBinding3
import app.databinding.TextViewBinding
import feed.FeedItemActionAdapter
import tiktok.video.app.R
import tiktok.video.app.ui.video.model.FeedItemAction
import tiktok.video.app.ui.video.model.VideoQuality
import androidx.core.app.NotificationManagerCompat
import androidx.room.Room
import app.analytics.AnalyticsEventSender
import app.competition.CompetitionMapper
import app.hashtag.HashTagMapper
import app.location.LocationRepo
import app.mapper.CommentMapper
import app.mapper.SuggestionMapper
import app.mapper.VideoInputMapper
import app.mapper.VideoRepoImpl
import app.search.data.SearchRepositoryImpl
import app.draft.dao.VideoLocalSourceImpl
import search.SearchMapper
import search.SearchRepoImpl
import search.history.room.SearchHistoryStoreAdapter
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.ui.video.VideoViewModel
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Duration
import android.os.Looper
import app.country.CountryCodeMapper
import app.flow.resourceFlow
import app.fragment.injection.deleteVideoCoroutine
import app.fragment.injection.updateVideoCoroutine
import app.mapper.VideoService
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.AuthRequestBuilder
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import app.video.remote.VideoRemoteSource
import app.video.remote.VideoRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.video.remote.model.UpdateVideoRQ
import tiktok.video.app.ui.feed.FeedSettingsViewModel
import tiktok.video.app.ui.video.UserVideoActionViewModel
import tiktok.video.app.ui.video.model.UpdateVideoData
import java.lang.reflect.Proxy

/** The feed group's view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedVideoTest {
    /**
     * Started fresh in every setUp and closed in tearDown; tests read and edit its videos and
     * preferences maps directly to arrange and check state.
     */
    private lateinit var server: BackendStandIn
    private lateinit var userRepo: UserRepoImpl
    private lateinit var remote: VideoRemoteSource
    /**
     * signIn writes the uid and the server-issued token here before logging in, and the user
     * repository is built over it.
     */
    private lateinit var store: NetworkLayerTest.InMemoryUserStore
    /**
     * Kept so feedViewModel can create the search APIs over the same client, which has the same
     * auth and offline behaviour.
     */
    private lateinit var retrofit: Retrofit
    /**
     * Set only by feedViewModel; it stays null in tests that never build a database, and tearDown
     * then skips the close.
     */
    private var db: AppDatabase? = null
    /** While set, every request fails as with no network. */
    @Volatile private var offline = false

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        store = NetworkLayerTest.InMemoryUserStore(server)
        val app = RuntimeEnvironment.getApplication()
        // Declared before the client because the interceptor and the authenticator need the
        // repository, while the repository needs the Retrofit built on that client. The Lazy
        // lambdas read repo only when a request runs, and by then it has been assigned.
        lateinit var repo: UserRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app))
            .authenticator(AuthRequestBuilder(dagger.Lazy<UserApi> { repo }))
            .addInterceptor { if (offline) throw IOException("offline") else it.proceed(it.request()) }.build()
        // CardTypeAdapter is registered on Moshi so that response bodies containing card types can
        // be parsed.
        retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        val userMapper = UserMapper()
        // Each retrofit.create() infers its interface from the matching parameter of
        // UserRemoteSourceImpl, so this builds two distinct APIs over the one client.
        repo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        userRepo = repo
        remote = VideoRemoteSourceImpl(retrofit.create())
    }

    @After
    fun tearDown() {
        db?.close()
        server.close()
    }

    /**
     * The login fields other than the uid are fixed device values. The final !! fails the test if
     * login left no current user, and otherwise returns that user.
     */
    private fun signIn(uid: String) = runBlocking {
        store.uid = uid
        store.token = server.idToken(uid)
        userRepo.login(LoginRQ(uid, uid, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        userRepo.getCurrentUser()!!
    }

    /** Runs the main looper (the view models' scope) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The 30 s limit is wall-clock time. Each round advances the main looper's clock by 100 ms
        // and then sleeps 10 ms so that network threads can post their results.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Checks done() once more after the loop, so a timeout fails the test instead of silently
        // returning.
        assertTrue(done())
    }

    /**
     * Attaches the collector and idles once before the caller saves, so the collector is running
     * when the first update is emitted. The returned list keeps filling as updates arrive.
     */
    private fun saveResults(viewModel: FeedSettingsViewModel): MutableList<Boolean?> {
        val results = mutableListOf<Boolean?>()
        GlobalScope.launch(Dispatchers.Main) { viewModel.categoryUpdates.collect { results.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    /** What the confirm button's CategoriesSaveClick runs. */
    private fun save(viewModel: FeedSettingsViewModel, categories: String) = GlobalScope.launch(Dispatchers.Main) {
        // Every value that resourceFlow emits for the action goes to saveCategoriesResultHandler.
        // The tests see the outcome only through categoryUpdates.
        resourceFlow { viewModel.saveCategoriesAction(categories) }.collect { viewModel.saveCategoriesResultHandler(it) }
    }

    // Job 11: the categories the user checks are saved to the backend as their comma-joined ids.
    @Test
    fun checkedCategoriesAreSavedToTheBackend() {
        val me = signIn("uid-feed")
        val viewModel = FeedSettingsViewModel(userRepo, RuntimeEnvironment.getApplication())
        viewModel.fetchCategories()
        idleUntil { viewModel.mutableCategories.value.isNotEmpty() }
        val categories = viewModel.mutableCategories.value
        // Checks rows 1, 4 and 2, then unchecks row 2, which leaves rows 1 and 4 checked. The
        // server must therefore offer at least five categories.
        viewModel.addCheckedCategory(categories[1])
        viewModel.addCheckedCategory(categories[4])
        viewModel.addCheckedCategory(categories[2])
        viewModel.discardCheckedCategory(categories[2])
        val results = saveResults(viewModel)
        // The ids are joined in list order rather than click order, so the expected value below is
        // row 1's id, then a comma, then row 4's id.
        val chosen = viewModel.mutableCategories.value.filter { it.isChecked }.joinToString(",") { it.id.toString() }
        save(viewModel, chosen)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf<Boolean?>(true), results)
        // The server files the saved string under the key "<user id>/categories".
        assertEquals("${categories[1].id},${categories[4].id}", server.preferences["${me.id}/categories"])
    }

    // A save that the backend refuses (no signed-in user) reports a failure, not a success.
    @Test
    fun aRefusedSaveIsReportedAsAFailure() {
        // No signIn runs here, so the save request carries no user.
        val viewModel = FeedSettingsViewModel(userRepo, RuntimeEnvironment.getApplication())
        val results = saveResults(viewModel)
        save(viewModel, "1")
        idleUntil { results.isNotEmpty() }
        // assertNotEquals against true accepts either false or null as the reported result.
        assertNotEquals(true, results.single())
    }

    /** VideoService's update and delete over the app's remote source, as VideoRepoImpl makes them (it does not build yet). */
    private fun videoCalls() =
        Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, args ->
            runBlocking {
                // args[0] is the video id. runBlocking waits for the remote call so that the
                // handler can return its result directly.
                when (method.name) {
                    "updateVideo" -> (args[1] as UpdateVideoData).let {
                        // Maps UpdateVideoData field by field into UpdateVideoRQ. The answer is
                        // whether the server replied with success, so a refused update gives false
                        // instead of throwing.
                        remote.updateVideo(args[0] as Int, UpdateVideoRQ(it.duetsAllowed, it.isPrivate, it.allowComments, it.isPinned)).isSuccessful
                    }
                    "deleteVideo" -> check(remote.deleteVideo(args[0] as Int).isSuccessful) { "refused" }.let { Unit }
                    else -> error("not an action call: ${method.name}")
                }
            }
        } as VideoService

    // Job: the owner's action sheet makes a video private, then deletes it; another's video can't be changed.
    @Test
    fun theOwnerMakesAVideoPrivateThenDeletesIt() {
        val me = signIn("uid-owner")
        // Copies the server's first video as id 9001 owned by the signed-in user. The same map
        // object goes into the server's list, so the server's edits to it can be read back through
        // mine.
        val mine = server.videos[0].toMutableMap().apply { put("id", 9001); put("user_id", me.id) }
        server.videos.add(mine)
        val viewModel = UserVideoActionViewModel(RuntimeEnvironment.getApplication(), videoCalls())
        runBlocking {
            // By the field mapping in videoCalls, the second flag is isPrivate, so only privacy is
            // switched on.
            assertTrue(updateVideoCoroutine(viewModel, 9001, UpdateVideoData(false, true, false, false)))
            assertEquals(true, mine["is_private"])
            // server.videos[0] belongs to another user, so the same update is expected to come
            // back as false.
            assertEquals(false, updateVideoCoroutine(viewModel, server.videos[0]["id"] as Int, UpdateVideoData(false, true, false, false)))
            // Through videoCalls, a refused delete throws "refused" here, so reaching the next
            // line means the server accepted the delete.
            deleteVideoCoroutine(viewModel, 9001)
        }
        assertTrue(server.videos.none { it["id"] == 9001 })
    }

    /** The feed's view model as the app builds it: VideoRepoImpl over the stand-in and an in-memory cache, search's suggestions. */
    private fun feedViewModel(): VideoViewModel {
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed because the view model's work runs on the main looper.
        // The database is stored in db so that tearDown closes it.
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build().also { db = it }
        val users = UserMapper()
        val sounds = SoundMapper(users)
        val videoMapper = VideoMapper(sounds, users)
        val videoRepo = VideoRepoImpl(remote, VideoLocalSourceImpl(database, videoMapper, sounds, users, VideoInputMapper()), videoMapper,
            CommentMapper(users), SuggestionMapper(), VideoInputMapper(), LanguageMapper(), CategoryMapper(), app, NotificationManagerCompat.from(app))
        lateinit var hashtagMapper: HashTagMapper
        // CompetitionMapper and HashTagMapper each need the other. Their lambdas look the other
        // one up only when called, and the lateinit breaks the cycle at construction.
        val competitionMapper = CompetitionMapper { hashtagMapper }
        hashtagMapper = HashTagMapper { competitionMapper }
        val searchRepo = SearchRepoImpl(SearchHistoryStoreAdapter(database.searchDao),
            SearchRepositoryImpl(retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create()), users, hashtagMapper, sounds, SearchMapper())
        // Any call on this LocationRepo throws with the method's name, so the test fails if the
        // feed touches location.
        val location = Proxy.newProxyInstance(LocationRepo::class.java.classLoader, arrayOf(LocationRepo::class.java)) { _, m, _ -> error(m.name) } as LocationRepo
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) {}
        }
        return VideoViewModel(videoRepo, userRepo, videoMapper, searchRepo, location, analytics, app)
    }

    // Job 6: the For-you tab shows the first trending page from the cache, then scrolling adds the next page.
    @Test
    fun theTrendingFeedLoadsAPageThenTheNext() {
        // Adds copies of the first six videos under ids 9100 to 9108. The test expects the server
        // to end up with 15 videos: a page of 10 followed by a page of 5.
        repeat(9) { i -> server.videos.add(server.videos[i % 6].toMutableMap().apply { put("id", 9100 + i) }) }
        val viewModel = feedViewModel()
        // Keeps a subscriber on trendingVideos for the rest of the test; the collector is
        // cancelled at the end.
        val shown = GlobalScope.launch(Dispatchers.Main) { viewModel.trendingVideos.collect {} }
        viewModel.fetchTrendingVideos(true)
        // The list can show the page before the fetch that saved it goes on; until it does, the next page falls back to page 1.
        val firstFetchDone = VideoViewModel::class.java.getDeclaredField("initialFetchDone").apply { isAccessible = true }.get(viewModel) as AtomicBoolean
        idleUntil { viewModel.trendingVideos.value.size == 10 && viewModel.getLoadingStatus() == Status.SUCCESS && firstFetchDone.get() }
        viewModel.loadNextTrendingPage(false)
        idleUntil { viewModel.trendingVideos.value.size == 15 }
        assertEquals(server.videos.map { it["id"] }.toSet(), viewModel.trendingVideos.value.map { it.id }.toSet())
        // A null next-page URL after the second page means the list is complete.
        assertEquals(null, viewModel.trendingNextPageUrl)
        shown.cancel()
    }

    // Job 6: a visible load that fails shows the error state; the retry loads the feed.
    @Test
    fun aFailedFeedLoadShowsAnErrorAndTheRetryLoadsIt() {
        val viewModel = feedViewModel()
        // Set before the first fetch, so every request throws and the load ends in ERROR.
        offline = true
        viewModel.fetchTrendingVideos(true)
        idleUntil { viewModel.getLoadingStatus() == Status.ERROR }
        offline = false
        // With true, this call serves as the visible retry, so its outcome moves the loading
        // status.
        viewModel.loadNextTrendingPage(true)
        idleUntil { viewModel.getLoadingStatus() == Status.SUCCESS }
        // The collector starts only after the retry succeeds; it must still see every server
        // video.
        val shown = GlobalScope.launch(Dispatchers.Main) { viewModel.trendingVideos.collect {} }
        idleUntil { viewModel.trendingVideos.value.size == server.videos.size }
        shown.cancel()
    }

    // Job 6: a Following tab with no videos (the user follows nobody) offers the popular users instead.
    @Test
    fun anEmptyFollowingFeedOffersUserSuggestions() {
        // Signs in as a user who follows nobody, so the following feed comes back empty.
        signIn("uid-lonely")
        val viewModel = feedViewModel()
        viewModel.loadFollowingVideos()
        idleUntil { viewModel.suggestedUsersFlow.value.isNotEmpty() }
        assertTrue(viewModel.followingVideosStateFlow.value.isEmpty())
        // An empty following list still counts as a successful load, not an error.
        assertEquals(Status.SUCCESS, viewModel.loadStatus)
        assertTrue(viewModel.suggestedUsersFlow.value.any { it.username == "alice" })
    }

    // Job 11: the settings sheet shows the kept quality; its auto-scroll switch keeps the setting and tells the playing feed.
    @Test
    fun theSettingsSheetKeepsAutoScrollAndTellsTheFeed() {
        // Keyed by UserApi getter names, so any getter is answered by name, and getters not listed
        // return null. setRememberMe is stored under "isLoggedIn" and setVideoQuality under
        // "getVideoQuality".
        val kept = mutableMapOf<String, Any?>("isLoggedIn" to false, "getVideoQuality" to VideoQuality.HighQuality)
        val prefs = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, m, args ->
            when (m.name) {
                "setRememberMe" -> kept["isLoggedIn"] = args[0]
                "setVideoQuality" -> kept["getVideoQuality"] = args[0]
                else -> return@newProxyInstance kept[m.name]
            }
            // Setters fall through to here and return null.
            null
        } as UserApi
        val app = RuntimeEnvironment.getApplication()
        val viewModel = FeedSettingsViewModel(prefs, app)
        val view = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_feed_settings, null)
        val binding = FeedSettingsBinding3(null, view)
        binding.setViewModel(viewModel)
        // Applies the view model's state to the views before the test reads them.
        binding.executePendingBindings()
        assertEquals("High", binding.tvCurrentVideoQuality.text.toString())
        // With HighQuality stored, chipTwo is the checked chip.
        assertTrue(binding.chipTwo.isChecked && !binding.chipOne.isChecked)
        // Toggling the switch is expected to store the value through setRememberMe and to send a
        // broadcast.
        binding.toggleSwitch.isChecked = true
        assertEquals(true, kept["isLoggedIn"])
        assertEquals("filter_auto_scroll", shadowOf(app).broadcastIntents.last().action)
    }

    // Job 9: a row of the feed item's action sheet: cancel shows in red, and a tap hands its action on.
    @Test
    fun anActionSheetRowHandsOnItsAction() {
        val picked = mutableListOf<FeedItemAction>()
        val adapter = FeedItemActionAdapter { picked.add(it) }
        val app = RuntimeEnvironment.getApplication()
        val row = TextViewBinding(null, LayoutInflater.from(app).inflate(R.layout.item_feed_action, null))
        // Binds the CANCEL action at position 2 in the list.
        adapter.bindItem(row, FeedItemAction.CANCEL, 2)
        assertEquals(app.getString(R.string.cancel), row.textView.text.toString())
        // toInt() is needed because the hex literal is a Long, while currentTextColor is an Int.
        assertEquals(0xffff0000.toInt(), row.textView.currentTextColor)
        row.textView.performClick()
        assertEquals(listOf(FeedItemAction.CANCEL), picked)
    }
}
