/*
 * Checks VideoItemViewModel with interface proxies that answer only listed calls, so any
 * unexpected use of a dependency fails the test.
 */
package tiktok.video.app.feed

import android.app.Application
import android.os.Bundle
import app.analytics.AnalyticsEventSender
import app.mapper.VideoService
import app.user.data.UserApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tiktok.video.app.ui.video.VideoItemViewModel
import java.lang.reflect.Proxy

/** The player item's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoItemTest {
    /**
     * Builds a proxy whose named methods return the given answers. Every other call throws,
     * including toString, equals and hashCode, because those also reach the handler.
     */
    private inline fun <reified T> only(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().let { if (method.name in it) it[method.name] else error("unexpected call: ${method.name}") }
        } as T

    // A player event sent with no parameters still reaches analytics; with no current user the viewer is a guest.
    @Test
    fun playerEventsReachAnalyticsAndAGuestIsNotLoggedIn() {
        val events = mutableListOf<String>()
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) { events += eventName }
        }
        // VideoService gets no answers, so any video call fails the test. UserApi reports no
        // current user.
        val model = VideoItemViewModel(only<VideoService>(), only<UserApi>("getCurrentUser" to null), analytics,
            RuntimeEnvironment.getApplication())
        // The bundle passed is null.
        model.trackEvent("Video Played", null)
        assertEquals(listOf("Video Played"), events)
        assertFalse(model.isLoggedIn())
    }
}
