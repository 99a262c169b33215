/*
 * Sends a report request built from the view model's selection and the form text; with no selected
 * reason, the code becomes the string "null" and the reason text is empty.
 */
package app.report.ui

import tiktok.video.app.data.report.remote.model.SubmitReportRQ
import tiktok.video.app.ui.report.ReportViewModel

suspend fun ReportViewModel.submitReportCall(
    comment: String,
    email: String,
    phone: String
) = reportRepo.submitReport(
        SubmitReportRQ(
                reportType.key,
                selectedIndex,
                selectedReason?.reasonCode.toString(), selectedReason?.reason ?: "",
                comment,
                email,
                phone
        )
)
