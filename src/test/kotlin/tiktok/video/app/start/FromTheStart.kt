/*
 * Provides the base class every start test extends. It gives one BackendStandIn per test class,
 * whose address reaches the app through a system property, and helpers that start, close and
 * restart MainActivity through Robolectric's ActivityController. The list of started controllers
 * is shared between startApp and the @After closeApp, so each test's activities end before the
 * next test begins. Everything runs on the paused main looper: idle drains it, and awaitMain
 * repeats idle with short sleeps because backend replies arrive on other threads. component always
 * reads the graph the Application currently holds, so after restartApp it gives the new one.
 */
package tiktok.video.app.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.GeneratedApplication
import backend.BackendStandIn
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.tasks.await
import com.google.android.gms.auth.api.identity.SignInClient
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
import tiktok.video.app.R
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.ui.MainActivity
import tiktok.video.app.ui.login.LoginFragment
import tiktok.video.app.ui.profile.model.User
import userdao.UserHolder

/**
 * What every job test shares: the backend stand-in on a free loopback port with the app pointed at
 * it, the program started as the manifest declares it (ShararaApp, then MainActivity), and a wait
 * that runs the main looper until a screen or the backend shows what the test waits for.
 */
abstract class FromTheStart {
    companion object {
        /**
         * Set once in startBackend and shared by every test in the class; tests read its users,
         * videos, sounds, competitions and follows directly.
         */
        lateinit var server: BackendStandIn

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs once per test class, so the property is already set before any test starts the
            // app.
            server = BackendStandIn().start()
            System.setProperty("backend.baseUrl", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // Cleared before the server closes, so a later test class never sees the address of a
            // closed server.
            System.clearProperty("backend.baseUrl")
            server.close()
        }
    }

    /** The app's dependency graph, as ShararaApp built it. */
    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /**
     * Holds the controllers of every activity this test started, in start order; closeApp ends
     * them all and empties the list.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    fun startApp(intent: Intent? = null): MainActivity {
        // With no intent, Robolectric builds a plain launch intent for MainActivity; a given
        // intent carries a deep link extra or a view action.
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // Kept for closeApp once set up: a start that throws fails its test (pausing its broken screens never ends).
        return controller.setup().get().also { started += controller; idle() }
    }

    /** Ends the test's screens inside the test, so none of their fragments is torn down in the next one. */
    @After
    fun closeApp() {
        // A test that never opened a screen has nothing to end, so no idle runs.
        if (started.isEmpty()) return
        // Moves each activity down its lifecycle in the order Android uses; the idle after it runs
        // whatever the teardown posted to the main looper.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        idle()
    }

    /**
     * Starts the program again as a new process would: the screens end, the app's graph is built
     * anew over the same preferences and files (the old graph's player cache lets go of its folder),
     * and the user a process held in memory is gone.
     */
    fun restartApp(): MainActivity {
        closeApp()
        // The cache is released through the old graph before that graph is dropped; once the graph
        // is gone, component no longer reaches it.
        component.videoCacheProvider.get().release()
        // Clearing the private cached component in Hilt's ApplicationComponentManager makes the
        // next generatedComponent call build a fresh graph; reflection is needed because the field
        // is not accessible.
        ApplicationComponentManager::class.java.getDeclaredField("component").apply { isAccessible = true }
            .set((RuntimeEnvironment.getApplication() as GeneratedApplication).componentManager, null)
        // Dropping the in-memory user means the restarted app can only know the signed-in user
        // from what it stored.
        UserHolder.user = null
        return startApp()
    }

    /**
     * Runs every task now due on the paused main looper; it does not wait for work on other
     * threads.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens the main navigation host holds, the newest last. */
    fun MainActivity.screens(): List<Fragment> = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments

    /** Lays the list out on a phone-sized screen and gives the row at [position]. */
    fun RecyclerView.holderAt(position: Int): View {
        // Exact 1080×1920 specs give the list a size without a parent, and the layout call then
        // creates and binds holders for the visible rows. A position that is not laid out still
        // gives null, and the !! fails the test.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the text view where [part] of its text stands, as a finger would. */
    fun TextView.tapOn(part: String) {
        // Aims at the middle character of the first occurrence of part. For the text "hi #dance"
        // and the part "#dance", indexOf gives 3 and half the length is 3, so the offset is 6,
        // inside the word.
        val offset = text.indexOf(part) + part.length / 2
        val line = layout.getLineForOffset(offset)
        // Layout coordinates start inside the padding and ignore scrolling, so padding is added
        // and scroll is subtracted to reach view coordinates; y is the vertical middle of the
        // line.
        val x = layout.getPrimaryHorizontal(offset) + totalPaddingLeft - scrollX
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + totalPaddingTop - scrollY
        val now = SystemClock.uptimeMillis()
        // A down and then an up at the same point 50 ms later reads as a tap to click spans and
        // touch listeners.
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Taps the login [sheet]'s Google button; the account chooser (a Play services screen, absent
     * here) answers its IntentSender with the account of [email] and [name].
     */
    fun MainActivity.continueWithGoogle(sheet: LoginFragment, email: String, name: String) {
        // The click launches the sign-in IntentSender; the idle lets that request reach the shadow
        // before its request code is read.
        sheet.binding!!.actionButton.performClick()
        idle()
        // Sending RESULT_OK with the request's own code routes the email and display-name extras
        // to the launcher the login screen registered.
        activityResultRegistry.dispatchResult(shadowOf(this).lastIntentSenderRequest.requestCode, Activity.RESULT_OK,
            Intent().putExtra(SignInClient.EXTRA_EMAIL, email).putExtra(SignInClient.EXTRA_DISPLAY_NAME, name))
    }

    /** Runs the main looper until [done] holds (network answers come on other threads). */
    fun awaitMain(done: () -> Boolean) {
        // Gives up after 30 seconds of wall time. Each round drains the looper, checks done, then
        // sleeps 10 ms so other threads can post their answers.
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
        // await suspends inside runBlocking until the credential sign-in task completes, so
        // currentUser is set by the time the next lines read it.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("google-id-$name", null)).await()
        val repo = component.userRepoProvider.get()
        // The Firebase uid and the name go into the login request; every other field is a fixed
        // value.
        repo.login(LoginRQ(auth.currentUser!!.uid, name, null, null, null, true, "device-1", "android",
            "maker", "product", "model", "android", "15", 85, "google", null))
        // The repository now holds the user the login stored; the !! fails the test if the login
        // left none.
        repo.getCurrentUser()!!
    }
}
