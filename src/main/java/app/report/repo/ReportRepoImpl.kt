/*
 * Implements the report contract over a remote service and maps its results into UI models and
 * success flags. Only submitReport catches exceptions; the other methods let them reach the
 * caller.
 */
package app.report.repo

import app.report.api.ReportService
import okhttp3.RequestBody
import app.logging.AppLogger
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.report.remote.model.SubmitReportRQ
import tiktok.video.app.ui.report.model.ProblemType
import tiktok.video.app.ui.report.model.ReportReason

class ReportRepoImpl(
    private val remoteSource: ReportService,
    private val mapper: ReportMapper
) : ReportRepo {
    override suspend fun getReportReasons(
        reportType: String
    ): PagedResponse<ReportReason> {
        // Only the items are mapped, each into a code and text pair; the paging fields are copied
        // unchanged.
        val response = remoteSource.getReportReasons(reportType)
        return PagedResponse(
            total = response.total,
            items = response.items.map {
                ReportReason(it.reasonCode, it.reason)
            },
            lastPage = response.lastPage,
            nextPageUrl = response.nextPageUrl
        )
    }

    override suspend fun submitReport(rq: SubmitReportRQ): Boolean {
        return try {
            // isSuccessful is true only for 2xx status codes; a thrown error is logged and
            // returned as false.
            val status = remoteSource.submitReport(rq).isSuccessful
            status
        } catch (e: Exception) {
            AppLogger.broadcast.error(e)
            false
        }
    }

    override suspend fun uploadReport(file: RequestBody?): Boolean {
        return remoteSource.uploadReportFile(file).isSuccessful
    }

    override suspend fun getProblemTypeList(): List<ProblemType> {
        return remoteSource.getProblemTypes().map {
            // A null name becomes an empty string, so every ProblemType gets a non-null name.
            ProblemType(it.id, it.name ?: "")
        }
    }
}
