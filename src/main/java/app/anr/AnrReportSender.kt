/*
 * Loads saved ANR reports from the report directory, keeps the valid ones in the order AnrReport
 * defines, and posts at most five of them under "anr_reports". The files of exactly those posted
 * reports are deleted only when the server answers with success true. Any other answer leaves the
 * files in place for a later call.
 */
package app.anr

import com.facebook.GraphRequest
import crashshield.CrashShield
import instrument.AnrFileFilter
import instrument.AnrReport
import instrument.PlaybackHost
import org.json.JSONArray
import org.json.JSONException
import sdk.ServerResponse
import util.Utility
import java.util.Comparator
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {
    val sending = AtomicBoolean(false)

    fun sendReports() {
        if (CrashShield.isObjectCrashing(AnrReportSender::class.java)) return
        try {
            if (Utility.isDataProcessingRestricted()) return
            val files = PlaybackHost.getReportDir()
            // A missing directory or a failed listing gives an empty list.
            val reports = files?.listFiles(AnrFileFilter)?.map { AnrReport.fromFile(it) } ?: listOf()
            val validReports = reports.asSequence().filter { it.isValid() }.sortedWith(ReportComparator).toList()

            val reportsJArray = JSONArray()
            var reportCount = 0
            for (report in validReports) {
                reportsJArray.put(report)

                // Send maximum 5 error reports in one go
                ++reportCount
                // The count goes up after each put, so seven valid reports put five into the array
                // and stop with reportCount at 5.
                if (reportCount >= 5) {
                    break
                }
            }
            PlaybackHost.postReports("anr_reports", reportsJArray, object : GraphRequest.b_2 {
                override fun b(response: ServerResponse) {
                    try {
                        if (response.error == null && response.jsonObject != null) {
                            // getBoolean throws JSONException if success is missing or is not a
                            // boolean. That exception is caught below, and nothing is deleted.
                            val success = response.jsonObject.getBoolean("success")
                            if (success) {
                                // Both this loop and the one above walk validReports in order, so
                                // take(reportCount) picks the same leading reports that were put
                                // into the array.
                                for (validReport in validReports.take(reportCount)) {
                                    PlaybackHost.deleteReport(validReport.filename)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // no-op
                    }
                }
            })
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, AnrReportSender::class.java)
        }
    }

    private object ReportComparator : Comparator<AnrReport> {
        override fun compare(o1: AnrReport, o2: AnrReport): Int {
            return o1.compareTo(o2)
        }
    }
}
