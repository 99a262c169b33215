/*
 * Reacts to an upload result. The loading status is updated first. On success or error, the
 * outcome is shown, logged and published in submitResultState, and the temporary report files are
 * removed. Any other status publishes loading.
 */
package reportproblem

import util.FontLoader
import app.logging.AppLogger
import tiktok.video.app.R
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel
import java.io.File
import java.io.PrintWriter

class SubmitReportResultHandler(
    private val viewModel: ReportAProblemViewModel,
    private val logFile: File,
    private val draftFile: File,
    private val attachments: List<File>
) {

    suspend operator fun invoke(result: Resource<out Any>) {
        viewModel.setLoadingStatus(result.status)
        when (result.status) {
            Status.SUCCESS -> {
                FontLoader.showMessage(viewModel.context, R.string.report_success)
                AppLogger.broadcast.debug(viewModel.context.getString(R.string.report_success))
                viewModel.submitResultState.value = Resource.success(true)

                // delete file here
                logFile.delete()
                // Opening a PrintWriter on the file truncates it, so the draft is emptied rather
                // than deleted.
                PrintWriter(draftFile).use {
                    it.write("")
                }
                attachments.forEach { it.delete() }
            }
            Status.ERROR -> {
                val msg = result.message ?: viewModel.getString(R.string.report_default_description)
                FontLoader.showText(viewModel.context, result.message)
                viewModel.submitResultState.value = Resource.error(msg)
                AppLogger.broadcast.tag("ReportAProblemViewModel")
                    .error("sendReportLog - $msg")
                // On error the log file and attachments are deleted, but draftFile is left as it
                // was.
                logFile.delete()
                attachments.forEach { it.delete() }
            }
            else -> {
                viewModel.submitResultState.value = Resource.loading()
            }
        }
    }
}
