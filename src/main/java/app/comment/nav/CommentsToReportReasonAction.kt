/*
 * Describes a navigation from the comments screen to the report-reason screen with a required id
 * and report type, packed into a fresh Bundle under the keys id and reportType each time arguments
 * is read; equality and hashing use both values.
 */
package app.comment.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.report.model.ReportType

class CommentsToReportReasonAction(
    val id: Int, val reportType: ReportType
) : NavDirections {
    override val actionId: Int = R.id.action_commentsFragment_to_reportReasonFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("id", this.id)
            // Unlike the optional user in the profile action, reportType must reach the Bundle: if
            // ReportType is neither Parcelable nor Serializable, reading arguments throws instead
            // of omitting the key (an enum takes the Serializable branch).
            if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
                result.putParcelable("reportType", this.reportType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                result.putSerializable("reportType", this.reportType as Serializable)
            } else {
                throw UnsupportedOperationException(ReportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentsToReportReasonAction) return false
        if (id != other.id) return false
        if (reportType != other.reportType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines id then reportType with multiplier 31, so id 2 gives 62 plus the reportType
        // hash.
        var result = id
        result = 31 * result + reportType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCommentsFragmentToReportReasonFragment(id=$id, reportType=$reportType)"
    }
}
