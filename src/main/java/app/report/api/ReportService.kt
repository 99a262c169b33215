/*
 * Defines the report operations that callers depend on instead of the Retrofit interface.
 * ReportRepository implements it by delegating to ReportApi.
 */
package app.report.api

import retrofit2.Response
import okhttp3.RequestBody
import okhttp3.ResponseBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.report.remote.model.ProblemTypeRS
import tiktok.video.app.data.report.remote.model.ReportReasonRS
import tiktok.video.app.data.report.remote.model.SubmitReportRQ

interface ReportService {
    suspend fun getReportReasons(reportType: String): PagedResponse<ReportReasonRS>

    /**
     * A non-successful HTTP result comes back as a Response rather than as an exception.
     */
    suspend fun submitReport(rq: SubmitReportRQ): Response<*>

    suspend fun uploadReportFile(file: RequestBody?): Response<ResponseBody>

    suspend fun getProblemTypes(): List<ProblemTypeRS>
}
