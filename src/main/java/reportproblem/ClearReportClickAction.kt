/*
 * Stops a report send that is in progress: it hides the form layout and cancels the job that
 * SubmitReportClickAction stored in selectedTypeState.
 */
package reportproblem

import android.view.View
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemFragment

class ClearReportClickAction(
    private val fragment: ReportAProblemFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding?.formLayout?.visibility = View.GONE
        fragment.viewModel.selectedTypeState?.cancel()
        // Because the field is set to null after the cancel, a second click finds nothing to
        // cancel and does nothing.
        fragment.viewModel.selectedTypeState = null
    }
}
