package tiktok.video.app.feed

import tiktok.video.app.network.NetworkLayerTest
import android.app.Application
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
    private lateinit var server: BackendStandIn
    private lateinit var userRepo: UserRepoImpl
    private lateinit var remote: VideoRemoteSource
    private lateinit var store: NetworkLayerTest.InMemoryUserStore

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        store = NetworkLayerTest.InMemoryUserStore(server)
        val app = RuntimeEnvironment.getApplication()
        lateinit var repo: UserRepoImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app))
            .authenticator(AuthRequestBuilder(dagger.Lazy<UserApi> { repo })).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        val userMapper = UserMapper()
        repo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        userRepo = repo
        remote = VideoRemoteSourceImpl(retrofit.create())
    }

    @After
    fun tearDown() = server.close()

    private fun signIn(uid: String) = runBlocking {
        store.uid = uid
        store.token = server.idToken(uid)
        userRepo.login(LoginRQ(uid, uid, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        userRepo.getCurrentUser()!!
    }

    /** Runs the main looper (the view models' scope) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun saveResults(viewModel: FeedSettingsViewModel): MutableList<Boolean?> {
        val results = mutableListOf<Boolean?>()
        GlobalScope.launch(Dispatchers.Main) { viewModel.categoryUpdates.collect { results.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    /** What the confirm button's CategoriesSaveClick runs. */
    private fun save(viewModel: FeedSettingsViewModel, categories: String) = GlobalScope.launch(Dispatchers.Main) {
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
        viewModel.addCheckedCategory(categories[1])
        viewModel.addCheckedCategory(categories[4])
        viewModel.addCheckedCategory(categories[2])
        viewModel.discardCheckedCategory(categories[2])
        val results = saveResults(viewModel)
        val chosen = viewModel.mutableCategories.value.filter { it.isChecked }.joinToString(",") { it.id.toString() }
        save(viewModel, chosen)
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf<Boolean?>(true), results)
        assertEquals("${categories[1].id},${categories[4].id}", server.preferences["${me.id}/categories"])
    }

    // A save that the backend refuses (no signed-in user) reports a failure, not a success.
    @Test
    fun aRefusedSaveIsReportedAsAFailure() {
        val viewModel = FeedSettingsViewModel(userRepo, RuntimeEnvironment.getApplication())
        val results = saveResults(viewModel)
        save(viewModel, "1")
        idleUntil { results.isNotEmpty() }
        assertNotEquals(true, results.single())
    }

    /** VideoService's update and delete over the app's remote source, as VideoRepoImpl makes them (it does not build yet). */
    private fun videoCalls() =
        Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, args ->
            runBlocking {
                when (method.name) {
                    "updateVideo" -> (args[1] as UpdateVideoData).let {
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
        val mine = server.videos[0].toMutableMap().apply { put("id", 9001); put("user_id", me.id) }
        server.videos.add(mine)
        val viewModel = UserVideoActionViewModel(RuntimeEnvironment.getApplication(), videoCalls())
        runBlocking {
            assertTrue(updateVideoCoroutine(viewModel, 9001, UpdateVideoData(false, true, false, false)))
            assertEquals(true, mine["is_private"])
            assertEquals(false, updateVideoCoroutine(viewModel, server.videos[0]["id"] as Int, UpdateVideoData(false, true, false, false)))
            deleteVideoCoroutine(viewModel, 9001)
        }
        assertTrue(server.videos.none { it["id"] == 9001 })
    }
}
