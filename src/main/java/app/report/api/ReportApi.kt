/*
 * Declares the Retrofit endpoints for report reasons, report submission, report file upload and
 * problem types. Each call is a suspend function, so it must run inside a coroutine.
 */
package app.report.api

import retrofit2.Response
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.report.remote.model.ProblemTypeRS
import tiktok.video.app.data.report.remote.model.ReportReasonRS
import tiktok.video.app.data.report.remote.model.SubmitReportRQ

interface ReportApi {
    /**
     * The type argument becomes the "type" query parameter, for example report?type=video.
     */
    @GET("report")
    suspend fun getReportReasons(@Query("type") type: String): PagedResponse<ReportReasonRS>

    /**
     * Returns the raw Response, so callers check the status themselves.
     */
    @POST("report")
    suspend fun submitReport(@Body submitReportRQ: SubmitReportRQ): Response<*>

    /**
     * A null body is allowed by the signature.
     */
    @POST("report/userreport")
    suspend fun uploadReportFile(@Body file: RequestBody?): Response<ResponseBody>

    @GET("report/userreporttype")
    suspend fun getProblemTypes(): List<ProblemTypeRS>
}
