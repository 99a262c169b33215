/*
 * Describes the navigation step from the reason screen to the submit screen and carries the id,
 * report type and chosen reason. The navigation component reads actionId to pick the route and
 * arguments to fill the destination's Bundle. SubmitReportProblemArgs.fromBundle later reads that
 * Bundle back by the same three keys.
 */
package app.report.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import tiktok.video.app.R
import tiktok.video.app.ui.report.model.ReportReason
import tiktok.video.app.ui.report.model.ReportType

data class ReportReasonToSubmitAction(
    val id: Int,
    val reportType: ReportType,
    val reason: ReportReason
) : NavDirections {
    override val actionId: Int = R.id.action_reportReasonFragment_to_submitReportProblem

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments. Each value is stored as
            // Parcelable when its class implements it, else as Serializable, else the getter
            // throws, and the keys must match what the destination's fromBundle expects.
            val result = Bundle()
            result.putInt("id", this.id)
            if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
                result.putParcelable("reportType", this.reportType as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                result.putSerializable("reportType", this.reportType as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                        ReportType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ReportReason::class.java)) {
                result.putParcelable("reason", this.reason as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ReportReason::class.java)) {
                result.putSerializable("reason", this.reason as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(
                        ReportReason::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Names the action in its description instead of printing the class name that a data class
     * would use.
     */
    override fun toString(): String =
        "ActionReportReasonFragmentToSubmitReportProblem(id=$id, reportType=$reportType, reason=$reason)"
}
