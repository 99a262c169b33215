package app.analytics

import android.os.Bundle

/**
 * Sends one named analytics event together with its parameter bundle.
 */
interface AnalyticsEventSender {
    fun sendAnalytics(eventName: String, bundle: Bundle)

    /** A screen's view is sent as an event named after the screen, as the other screens send it. */
    fun logScreenView(screenName: String, bundle: Bundle) = sendAnalytics(screenName, bundle)

    fun sendEvent(eventName: String, bundle: Bundle) = sendAnalytics(eventName, bundle)
}
