package app.analytics

import android.os.Bundle

/**
 * Sends one named analytics event together with its parameter bundle.
 */
interface AnalyticsEventSender {
    fun sendAnalytics(eventName: String, bundle: Bundle)
}
