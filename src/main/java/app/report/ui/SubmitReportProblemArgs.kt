/*
 * Rebuilds the submit screen's arguments, an id, a report type and a reason, from the Bundle that
 * ReportReasonToSubmitAction fills. fromBundle checks the keys one by one and throws
 * IllegalArgumentException on the first one that is missing or null. A Bundle that lacks both
 * reportType and reason therefore reports only reportType.
 */
package app.report.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tiktok.video.app.ui.report.model.ReportReason
import tiktok.video.app.ui.report.model.ReportType

data class SubmitReportProblemArgs(
    val id: Int,
    val reportType: ReportType,
    val reason: ReportReason
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitReportProblemArgs {
            // Setting the class loader first lets the Bundle find the app's report classes when it
            // unparcels them.
            bundle.classLoader = SubmitReportProblemArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                // containsKey guards the read because getInt yields 0 for an absent key, which
                // would pass as a real id.
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __reportType : ReportType?
            if (bundle.containsKey("reportType")) {
                // The storage check runs before the read; an enum passes it because every Kotlin
                // enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    __reportType = bundle.get("reportType") as ReportType?
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast accepts null, so a key stored with a null value reaches this check
                // instead of failing the cast.
                if(__reportType == null) {
                    throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
            val __reason : ReportReason?
            if (bundle.containsKey("reason")) {
                if (Parcelable::class.java.isAssignableFrom(ReportReason::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportReason::class.java)) {
                    __reason = bundle.get("reason") as ReportReason?
                } else {
                    throw UnsupportedOperationException(ReportReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__reason == null) {
                    throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            return SubmitReportProblemArgs(__id, __reportType, __reason)
        }
    }
}
