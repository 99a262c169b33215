/*
 * Submit button listener that passes runWhenLoggedIn whether the repository has a current user,
 * with form validation as the action.
 */
package app.report.ui

import android.view.View
import tiktok.video.app.ui.report.SubmitReportProblem

class SubmitClickHandler(private val fragment: SubmitReportProblem) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.runWhenLoggedIn(
                fragment.viewModel.userRepo.getCurrentUser() != null, SubmitFormValidator(fragment)
        )
    }
}
