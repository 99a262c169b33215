package tiktok.video.app.start

import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import backend.BackendStandIn
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.profile.model.User

/**
 * What every job test shares: the backend stand-in on a free loopback port with the app pointed at
 * it, the program started as the manifest declares it (ShararaApp, then MainActivity), and a wait
 * that runs the main looper until a screen or the backend shows what the test waits for.
 */
abstract class FromTheStart {
    companion object {
        lateinit var server: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = BackendStandIn().start()
            System.setProperty("backend.baseUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("backend.baseUrl")
            server.close()
        }
    }

    /** The app's dependency graph, as ShararaApp built it. */
    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    private val started = mutableListOf<ActivityController<MainActivity>>()

    fun startApp(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        started += controller
        return controller.setup().get().also { idle() }
    }

    /** Ends the test's screens inside the test, so none of their fragments is torn down in the next one. */
    @After
    fun closeApp() {
        started.forEach { it.pause().stop().destroy() }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    /**
     * Signs a user in the way the login screens end: a Google credential through the sign-in
     * stand-in, then the backend's login with its uid; gives the backend's user.
     */
    fun signIn(name: String): User = runBlocking {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential("google-id-$name", null)).await()
        val repo = component.userRepoProvider.get()
        repo.login(LoginRQ(auth.currentUser!!.uid, name, null, null, null, true, "device-1", "android",
            "maker", "product", "model", "android", "15", 85, "google", null))
        repo.getCurrentUser()!!
    }
}
