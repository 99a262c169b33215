package app.report.api

import api.x_2
import okhttp3.RequestBody
import di.k0_2
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.report.remote.model.ProblemTypeRS
import tiktok.video.app.data.report.remote.model.ReportReasonRS
import tiktok.video.app.data.report.remote.model.SubmitReportRQ

/**
 * Abstraction over the report endpoints so callers are not tied to Retrofit.
 */
interface ReportService {
    suspend fun getReportReasons(reportType: String): PagedResponse<ReportReasonRS>

    /**
     * The response type argument is a wildcard, so callers cannot read a typed payload.
     */
    suspend fun submitReport(rq: SubmitReportRQ): x_2<*>

    suspend fun uploadReportFile(file: RequestBody): x_2<k0_2>

    suspend fun getProblemTypes(): List<ProblemTypeRS>
}
