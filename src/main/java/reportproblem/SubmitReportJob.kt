/*
 * Assembles a multipart form for a problem report from the view model's fields, a copy of a log
 * file and copies of the user's picked images, then passes it to viewModel.reportRepo.uploadReport
 * and returns that call's result. The image copies are appended to the caller's docFiles list, so
 * the owner of that list sees the cache files created here.
 */
package reportproblem

import android.net.Uri
import fileops.copyFileContents
import app.logging.AppLogger
import media.RealPathUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util.ToastHelper
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel
import java.io.File
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.copyTo

class SubmitReportJob(
    private val viewModel: ReportAProblemViewModel,
    private val useEmail: Boolean,
    private val usePhone: Boolean,
    private val sourceFile: File,
    private val logFile: File,
    private val docFiles: MutableList<File>
) {

    suspend operator fun invoke(): Boolean {
        val builder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("subject", "")
            addFormDataPart("description", viewModel.description ?: "")
            addFormDataPart("type_id", viewModel.selectedProblemType?.id?.toString() ?: "")

            // Email takes precedence when both flags are set; with neither, no contact part is
            // sent. Both read the same contactInfo value.
            if (useEmail) {
                addFormDataPart("email", viewModel.contactInfo ?: "")
            } else if (usePhone) {
                addFormDataPart("phoneNumber", viewModel.contactInfo ?: "")
            }
        }

        // attach log file first
        try {
            // copyTo does not overwrite, so an existing logFile raises FileAlreadyExistsException
            // and copyFileContents is tried instead; any failure is only logged.
            sourceFile.copyTo(logFile)
        } catch (e: FileAlreadyExistsException) {
            try {
                copyFileContents(sourceFile, logFile)
            } catch (e: Exception) {
                AppLogger.broadcast.tag("ReportAProblemViewModel")
                AppLogger.broadcast.error(e)
            }
        } catch (e: Exception) {
            AppLogger.broadcast.tag("ReportAProblemViewModel")
            AppLogger.broadcast.error(e)
        }
        // The log part is added only when logFile exists after the copy attempt.
        if (logFile.exists()) {
            val body = logFile.asRequestBody("text/*".toMediaType())
            builder.addPart(MultipartBody.Part.createFormData("log", logFile.name, body))
        }

        viewModel.imageUriState.value.map { uri: Uri ->
            try {
                // Only the last path segment of the resolved name is kept, and the copy goes into
                // the cache directory under that name.
                val fileName = File(RealPathUtil.getFileName(uri, viewModel.context).toString()).name
                File(viewModel.context.cacheDir, fileName).also {
                    viewModel.context.contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(it).use { output ->
                            output.write(ToastHelper.readBytes(input))
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed image yields null and filterNotNull drops it, so one bad URI doesn't
                // abort the report.
                null
            }
        }.filterNotNull().let {
            docFiles.addAll(it)
        }

        docFiles.forEach {
            // Doc parts are sent without a media type.
            val requestFile = it.asRequestBody()
            builder.addPart(MultipartBody.Part.createFormData("doc", it.name, requestFile))
        }

        return viewModel.reportRepo.uploadReport(builder.build())
    }
}
