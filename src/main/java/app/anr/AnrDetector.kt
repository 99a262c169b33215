/*
 * Checks whether the system lists this app's own process as not responding, and if so saves the
 * main thread's current stack as an AnrReport. reportAnrIfNeeded does the work on a given
 * ActivityManager, and checkTask gets that manager from the SDK application context before calling
 * it. lastStack is kept between calls so an unchanged stack is not saved twice.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import crashshield.CrashShield
import instrument.AnrReport
import instrument.PlaybackHost
import org.json.JSONArray
import sdk.SdkConfig
import java.util.concurrent.Executors

object AnrDetector {
    /**
     * Each error-state entry is compared against this uid, so only processes running under this
     * app's uid are reported.
     */
    val uid = Process.myUid()

    fun reportAnrIfNeeded(manager: ActivityManager) {
        if (CrashShield.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // A null list means no process is in an error state, so nothing happens.
            manager.processesInErrorState?.forEach {
                if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && it.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stack = mainThread.stackTrace

                    val stackTraceJArray = JSONArray()
                    for (element in stack) {
                        stackTraceJArray.put(element.toString())
                    }
                    val stackStr = stackTraceJArray.toString()
                    // return@forEach skips only this process entry, and the loop goes on with the
                    // next one.
                    if (stackStr == lastStack) {
                        // skip the same stack report
                        return@forEach
                    }
                    if (PlaybackHost.isAppThread(mainThread)) {
                        // lastStack changes only when a report is saved, so a stack that fails the
                        // thread check can still be saved on a later call.
                        lastStack = stackStr
                        val anrReport = AnrReport(it.shortMsg, stackStr)
                        anrReport.save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrDetector::class.java)
        }
    }

    val executor = Executors.newSingleThreadScheduledExecutor()
    var lastStack: String = ""

    val checkTask = object : Runnable {
        override fun run() {
            if (CrashShield.isObjectCrashing(this)) return
            try {
                val am = SdkConfig.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                reportAnrIfNeeded(am)
            } catch (e: Exception) {
                // failures while querying the process state are ignored
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, this)
            }
        }
    }
}
