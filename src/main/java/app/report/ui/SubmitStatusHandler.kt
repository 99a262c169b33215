/*
 * Reacts to a submit result: on success it shows a toast and leaves the screen, on error it shows
 * a different toast, and any other status does nothing.
 */
package app.report.ui

import app.util.ToastHelper
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.ui.report.SubmitReportProblem
import androidx.navigation.fragment.findNavController

fun SubmitReportProblem.handleSubmitStatus(status: Resource<Boolean>) {
    when (status.status) {
        Status.SUCCESS -> {
            ToastHelper.showToast(this, 2131952317)
            findNavController().navigateUp()
        }

        Status.ERROR -> ToastHelper.showToast(this, 2131952228)
        else -> {}
    }
}
