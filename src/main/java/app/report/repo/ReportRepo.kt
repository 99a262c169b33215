/*
 * Defines access to report data: it fetches paged report reasons for a report type and the list of
 * problem types, and it submits or uploads a report and returns a success flag.
 */
package app.report.repo

import okhttp3.RequestBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.report.remote.model.SubmitReportRQ
import tiktok.video.app.ui.report.model.ProblemType
import tiktok.video.app.ui.report.model.ReportReason

interface ReportRepo {
    suspend fun getReportReasons(reportType: String):
            PagedResponse<ReportReason>

    suspend fun submitReport(rq: SubmitReportRQ): Boolean
    suspend fun uploadReport(file: RequestBody?): Boolean
    suspend fun getProblemTypeList(): List<ProblemType>?
}
