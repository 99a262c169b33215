/*
 * Starts the application under Robolectric and checks what a first start leaves behind. The
 * Application is ShararaApp with its crash-reporting Timber tree planted and no TXUGCBase licence
 * info. MainActivity's navigation rests on the feed, and the bottom bar holds its five items in a
 * fixed order. The test then draws the window into a bitmap and writes it out as a PNG.
 */
package tiktok.video.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.ugc.TXUGCBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber
import tiktok.video.app.R
import tiktok.video.app.ShararaApp
import java.io.File
import java.io.FileOutputStream

/**
 * The program's start as the manifest declares it: ShararaApp, then MainActivity, against the
 * backend stand-in. `mvn -B test -Dtest=AppStartTest` is the README's start command; it saves what
 * the activity shows to target/start-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : FromTheStart() {
    @Test
    fun theAppStartsOnTheFeedWithTheBottomNavigation() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ShararaApp)
        assertTrue(Timber.forest().any { it is ShararaApp.CrashReportingTree })
        // These three asserts run before startApp, so they see only what creating the Application
        // did, not anything the activity did.
        assertTrue(TXUGCBase.getInstance().getLicenceInfo(app).isNullOrEmpty())

        val activity = startApp()

        assertEquals(R.id.feedFragment, activity.getNavController().currentDestination?.id)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(
            listOf(R.id.feedFragment, R.id.discoverFragment, R.id.dummyCreatePost, R.id.inboxFragment, R.id.userProfileFragment),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })

        val root = activity.window.decorView
        // The decor view has a size only because startApp ran layout; a zero width or height would
        // make createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the test's working directory; mkdirs leaves an existing folder
        // as it is.
        File("target").mkdirs()
        FileOutputStream(File("target", "start-screenshot.png")).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
