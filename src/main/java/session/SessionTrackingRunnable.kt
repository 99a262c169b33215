/*
 * Applies one event at a given timestamp to the shared SessionTracker session. With no session it
 * creates one and logs an activation; after a gap longer than the timeout it logs a close,
 * activates and replaces the record; after a shorter gap over one second it counts an
 * interruption. Each successful run then stamps lastEventTime and saves the record, so the next
 * event measures its gap from this one.
 */
package session

import android.content.Context
import crashguard.CrashShield
import sdk.FacebookSDK
import settings.AppSettingsManager

internal class SessionTrackingRunnable(timestamp: Long, appId: String?, context: Context?) :
        Runnable {
    private val timestamp: Long
    private val context: Context?
    private val appId: String?
    override fun run() {
        if (CrashShield.hasCrashed(this)) {
            return
        }

        try {
            val lastActivityTime: Long? = SessionTracker.sessionInfo?.lastEventTime
            if (SessionTracker.sessionInfo == null) {
                SessionTracker.sessionInfo = SessionRecord(timestamp, null)

                // Log activation of the new session
                SessionEventLogger.logActivation(
                        appId,
                        null,
                        SessionTracker.anchorAppId,
                        context)
            } else if (lastActivityTime != null) {
                // Gap in milliseconds since the previous event, e.g. last event at 10_000 and
                // timestamp 75_000 gives 65_000.
                val interruptionDurationMillis = timestamp - lastActivityTime
                val behaviorSettings =
                        AppSettingsManager.getCachedSettings(FacebookSDK.getApplicationId())
                // Falls back to 60 seconds when no cached settings exist; with that timeout a
                // 65_000 ms gap exceeds 60_000 and starts a new session, while 5_000 ms only
                // counts an interruption.
                val sessionTimeoutInSeconds =
                        behaviorSettings?.sessionTimeoutInSeconds
                                ?: 60
                if (interruptionDurationMillis > sessionTimeoutInSeconds * 1000) {
                    SessionEventLogger.logClose(appId, SessionTracker.sessionInfo, SessionTracker.anchorAppId)
                    SessionEventLogger.logActivation(
                            appId,
                            null,
                            SessionTracker.anchorAppId,
                            context)
                    SessionTracker.sessionInfo = SessionRecord(timestamp, null)
                } else if (interruptionDurationMillis > 1000L) {
                    // Gaps of 1000 ms or less change nothing here; only lastEventTime below is
                    // updated.
                    SessionTracker.sessionInfo?.let { it.interruptionCount++ }
                }
            }
            SessionTracker.sessionInfo?.let { it.lastEventTime = timestamp }
            SessionTracker.sessionInfo?.let { it.saveToDisk() }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
    }

    init {
        this.timestamp = timestamp
        this.appId = appId
        this.context = context
    }
}
