/*
 * Sends one ping to the on-device processor the first time it runs for an application, then stores
 * the current time in shared preferences so later runs skip it. The task and the processor call
 * each report errors to the crash guard separately.
 */
package app.analytics2

import android.content.Context
import crash.CrashGuard

class DevicePingTask(
    private val context: Context,
    private val settingsName: String,
    private val applicationId: String
) : Runnable {

    override fun run() {
        if (CrashGuard.isBlocked(this)) return
        try {
            val preferences = context.getSharedPreferences(settingsName, 0)
            val pingKey = applicationId + "pingForOnDevice"
            val lastPingTime = preferences.getLong(pingKey, 0L)

            // A stored 0 means no ping has been recorded yet for this application id. The time is
            // written even when the processor is blocked or the send threw.
            if (lastPingTime == 0L) {
                if (!CrashGuard.isBlocked(OnDeviceProcessor::class.java)) {
                    try {
                        OnDeviceProcessor.sendEvents(1, applicationId, emptyList())
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, OnDeviceProcessor::class.java)
                    }
                }
                val editor = preferences.edit()
                editor.putLong(pingKey, System.currentTimeMillis())
                editor.apply()
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
