/*
 * Turns a picked report reason into navigation: it reads the id and report type from the
 * fragment's arguments and navigates with an action carrying all three.
 */
package tiktok.video.app.ui.report

import androidx.navigation.fragment.findNavController
import app.report.ui.ReportReasonToSubmitAction
import tiktok.video.app.ui.report.model.ReportReason
import kotlin.jvm.internal.FunctionReferenceImpl

class ReportReasonClickHandler(val receiver: Any?) : (ReportReason) -> Unit {
    override fun invoke(reason: ReportReason) {
        // The receiver must be a ReportReasonFragment; a null or any other receiver makes this
        // cast throw.
        val fragment = receiver as ReportReasonFragment
        val action = ReportReasonToSubmitAction(fragment.args.id, fragment.args.reportType, reason)
        fragment.findNavController().navigate(action)
    }
}
