/*
 * Tests MainViewModel's start logic without the Hilt graph. The Application is Robolectric's plain
 * one, and the view model is built by hand over a Retrofit user repository pointed at a
 * BackendStandIn that each test starts and closes. GuestStore wraps the network test's in-memory
 * user store so the test can see whether the guest login was recorded, and waitFor drains the main
 * looper while the view model's coroutine talks to the backend. One test expects a guest login on
 * a first start; the other expects nothing to be recorded when the backend cannot be reached.
 */
package tiktok.video.app.start

import android.app.Application
import android.os.Looper
import app.country.CountryCodeMapper
import app.mapper.VideoMapper
import app.mapper.VideoService
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import org.junit.After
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
import tiktok.video.app.network.NetworkLayerTest
import tiktok.video.app.ui.MainViewModel
import userdao.UserLocalSource
import java.lang.reflect.Proxy

/**
 * The app shell's start against the backend stand-in (ShararaApp and MainActivity wait for
 * AppComponent, so the shell's view model is driven directly).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTest {
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // Starts a new backend for every test rather than one per class, since one test closes it
        // partway through.
        server = BackendStandIn().start()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /** The user store of the network test, which also keeps whether the guest login was made. */
    class GuestStore(store: UserLocalSource) : UserLocalSource by store {
        var guest = false
        override fun isGuestLogin() = guest
        override fun setGuestLogin() {
            guest = true
        }
    }

    private fun mainViewModel(store: GuestStore, baseUrl: String): MainViewModel {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val userMapper = UserMapper()
        // retrofit.create() infers each service from the constructor's parameter type, so the two
        // calls build two different interfaces.
        val userRepo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(),
            CountryCodeMapper())
        // The guest start reads no video; any call would fail the test.
        val videoRepo = Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, _ ->
            throw AssertionError("unexpected ${method.name}")
        } as VideoService
        return MainViewModel(userRepo, videoRepo, RuntimeEnvironment.getApplication())
    }

    /** Lets the view model's coroutine finish its call to the backend and resume on the main thread. */
    private fun waitFor(tries: Int = 100, done: () -> Boolean) {
        // Runs up to tries rounds of idle followed by a 50 ms sleep, about five seconds by
        // default. It returns without failing when done never holds, leaving the verdict to the
        // test's own asserts.
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aFirstStartWithoutUserLogsInAsGuestOnce() {
        val store = GuestStore(NetworkLayerTest.InMemoryUserStore(server))
        val viewModel = mainViewModel(store, server.baseUrl)
        waitFor { store.guest }
        assertTrue(store.guest)
        assertFalse(viewModel.isGuestUser())
    }

    @Test
    fun anUnreachableBackendLeavesTheGuestLoginToTheNextStart() {
        val store = GuestStore(NetworkLayerTest.InMemoryUserStore(server))
        val url = server.baseUrl
        // The URL is kept and the server closed before the view model exists, so its first backend
        // call cannot connect.
        server.close()
        mainViewModel(store, url)
        // A condition that never holds makes waitFor use all ten rounds, about half a second,
        // giving the failed attempt time to finish.
        waitFor(10) { false }
        assertFalse(store.guest)
    }
}
