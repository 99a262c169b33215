/*
 * Implements ReportService by forwarding every call unchanged to the injected ReportApi, with no
 * caching, mapping or error handling.
 */
package app.report.api

import okhttp3.RequestBody
import tiktok.video.app.data.report.remote.model.SubmitReportRQ

/**
 * Inferred return types follow ReportApi, so changing an endpoint signature changes this class
 * too.
 */
class ReportRepository(private val apiService: ReportApi,
) : ReportService {
    override suspend fun getReportReasons(reportType: String) = apiService.getReportReasons(reportType)

    override suspend fun submitReport(rq: SubmitReportRQ) = apiService.submitReport(rq)

    override suspend fun uploadReportFile(file: RequestBody?) = apiService.uploadReportFile(file)

    override suspend fun getProblemTypes() = apiService.getProblemTypes()
}
