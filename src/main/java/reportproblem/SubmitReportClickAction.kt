/*
 * Checks the report form on a submit click and, if it is valid, starts the send in the view
 * model's scope. The contact info must match the platform's email or phone pattern, and the
 * selected problem type must have an id other than -1; each failed check shows its own toast. The
 * resulting job is kept in selectedTypeState so that ClearReportClickAction can cancel it.
 */
package reportproblem

import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import keyboard.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import app.flow.resourceFlow
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment
import app.util.ToastHelper
import android.app.Application
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel
import reportproblem.SubmitReportJob as SendReportAction
import reportproblem.SubmitReportResultHandler as SendReportResultHandler

class SubmitReportClickAction(
    private val fragment: ReportAProblemFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.let { hideKeyboard(it) }
        val viewModel = fragment.viewModel
        val filesDir: File = viewModel.application.filesDir
        val cacheDir: File = viewModel.application.cacheDir
        val email = viewModel.contactInfo
        // A null contact fails both checks, so it takes the first toast branch.
        val isEmail = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val isPhone = email != null && Patterns.PHONE.matcher(email).matches()
        if (!isEmail && !isPhone) {
            ToastHelper.show(viewModel.application, viewModel.getString(2131951880))
        } else if ((viewModel.selectedProblemType?.id ?: -1) == -1) {
            ToastHelper.show(viewModel.application, viewModel.getString(2131952227))
        } else {
            // The log lives at filesDir/Log/log.txt. The sending job and the result handler both
            // receive it, along with a file of the same name in cacheDir and an image list that
            // starts empty.
            val file = File(filesDir, "Log" + File.separator + "log.txt")
            val tempFile = File(cacheDir, "log.txt")
            val images = ArrayList<File>()
            viewModel.selectedTypeState = resourceFlow {
                SendReportAction(viewModel, isEmail, isPhone, file, tempFile, images)()
            }.onEach {
                SendReportResultHandler(viewModel, tempFile, file, images)(it)
            }.launchIn(viewModel.viewModelScope)
        }
    }
}

/** The application the view model runs in, for its directories and strings. */
private val ReportAProblemViewModel.application: Application get() = getApplication()

/**
 * Resolves a string resource through the application context.
 */
private fun ReportAProblemViewModel.getString(id: Int): String = getApplication<Application>().getString(id)
