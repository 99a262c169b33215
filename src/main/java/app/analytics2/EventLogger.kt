/*
 * Decides whether on-device event processing may be used. It returns true only when event usage is
 * not limited, processing is not restricted and the on-device processor's service can be reached.
 * The reachability result is cached in OnDeviceProcessor.isServiceAvailable after the first
 * successful connect attempt, and any exception makes the answer false.
 */
package app.analytics2

import crash.CrashGuard
import sdk.SdkConfig
import util.ProcessingRestrictions

object EventLogger {

    @JvmField
    val purchaseEvents: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    val isEnabled: Boolean
        get() {
            if (CrashGuard.isBlocked(EventLogger::class.java)) return false
            try {
                var enabled = false
                if (!SdkConfig.isEventUsageLimited(SdkConfig.getApplicationContext()) &&
                    !ProcessingRestrictions.isRestricted()
                ) {
                    val serviceAvailable: Boolean
                    if (CrashGuard.isBlocked(OnDeviceProcessor::class.java)) {
                        serviceAvailable = false
                    } else {
                        serviceAvailable = try {
                            // Only a call that finds the cache null attempts a connection. Later
                            // calls reuse the stored true or false.
                            if (OnDeviceProcessor.isServiceAvailable == null) {
                                val context = SdkConfig.getApplicationContext()
                                OnDeviceProcessor.isServiceAvailable = OnDeviceProcessor.connect(context) != null
                            }
                            OnDeviceProcessor.isServiceAvailable ?: false
                        } catch (e: Throwable) {
                            // A throw here leaves the cache null, so the next call tries to
                            // connect again.
                            CrashGuard.handle(e, OnDeviceProcessor::class.java)
                            false
                        }
                    }
                    if (serviceAvailable) {
                        enabled = true
                    }
                }
                return enabled
            } catch (e: Throwable) {
                CrashGuard.handle(e, EventLogger::class.java)
                return false
            }
        }
}
