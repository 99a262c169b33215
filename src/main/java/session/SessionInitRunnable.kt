/*
 * Loads the stored SessionRecord into SessionTracker.sessionInfo only when none is held yet,
 * leaving an existing session untouched; any throwable goes to CrashShield.
 */
package session

import crashguard.CrashShield

internal object SessionInitRunnable : Runnable {
    override fun run() {
        if (CrashShield.hasCrashed(this)) {
            return
        }

        try {
            if (SessionTracker.sessionInfo == null) {
                SessionTracker.sessionInfo = SessionRecord.loadStored()
            }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
    }
}
