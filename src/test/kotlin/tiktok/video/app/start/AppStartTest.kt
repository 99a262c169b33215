package tiktok.video.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.ugc.TXUGCBase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ShararaApp
import tiktok.video.app.ui.MainActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start as the manifest declares it: ShararaApp, then MainActivity, against the
 * backend stand-in. `mvn -B test -Dtest=AppStartTest` is the README's start command; it saves what
 * the activity shows to target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: BackendStandIn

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

    @Test
    fun theAppStartsOnTheFeedWithTheBottomNavigation() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ShararaApp)
        assertTrue(Timber.forest().any { it is ShararaApp.CrashReportingTree })
        assertTrue(TXUGCBase.getInstance().getLicenceInfo(app).isNullOrEmpty())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.feedFragment, activity.getNavController().currentDestination?.id)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(
            listOf(R.id.feedFragment, R.id.discoverFragment, R.id.dummyCreatePost, R.id.inboxFragment, R.id.userProfileFragment),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })

        val root = activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target").mkdirs()
        FileOutputStream(File("target", "start-screenshot.png")).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
