/*
 * Checks that an analytics event sent through AnalyticsRepoImpl is logged lowercased, while the
 * caller's bundle gains the device fields and no user id when no one is signed in.
 * FirebaseAnalytics's log output is read through Robolectric's log capture, and the send is polled
 * for up to about three seconds.
 */
package tiktok.video.app.ads

import android.app.Application
import android.os.Bundle
import app.analytics.AnalyticsRepoImpl
import app.user.data.UserApi
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import utils.ContextUtils
import java.lang.reflect.Proxy

/**
 * Analytics events leave the app lowercased and carry the device fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundAdsTest {

    @Test
    fun eventIsSentLowercasedWithDeviceFields() {
        val app = RuntimeEnvironment.getApplication()
        // No one is signed in: getCurrentUser answers null, any other call fails.
        val noUser = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, m, _ ->
            if (m.name == "getCurrentUser") null else error(m.name)
        } as UserApi
        // The user API reaches the repository through dagger.Lazy, so the proxy is consulted only
        // when an event is sent.
        val repo = AnalyticsRepoImpl(FirebaseAnalytics.getInstance(app), ContextUtils(app), dagger.Lazy { noUser })
        val bundle = Bundle().apply { putString("screen", "Search") }
        // Mixed case is used here, so the lowercasing in the logged name shows.
        repo.sendAnalytics("Search Screen", bundle)
        var sent: String? = null
        // Up to 300 polls 10 ms apart, about 3 seconds, for the first captured FirebaseAnalytics
        // message.
        for (i in 0 until 300) {
            sent = ShadowLog.getLogsForTag("FirebaseAnalytics").firstOrNull()?.msg
            if (sent != null) break
            Thread.sleep(10)
        }
        // The logged message begins with the event name in lower case.
        assertTrue(sent!!.startsWith("search screen "))
        // The device fields are added to the caller's own bundle, so they can be read from it
        // afterwards.
        assertEquals("Android", bundle.getString("os"))
        assertTrue(bundle.containsKey("on_wifi"))
        // With getCurrentUser answering null, the user_id key is never added.
        assertFalse(bundle.containsKey("user_id"))
        // The caller's own entries stay as they were.
        assertEquals("Search", bundle.getString("screen"))
    }
}
