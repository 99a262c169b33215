/*
 * Carries the reason screen's two arguments, a numeric id and a report type, to and from a Bundle.
 * toBundle writes them under the keys "id" and "reportType", and fromBundle reads the same keys
 * back, so the key strings in both methods must stay in step. Both directions choose how the
 * report type is stored from what its class implements, and they throw on a missing or null value
 * rather than fall back to a default.
 */
package app.report.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tiktok.video.app.ui.report.model.ReportType

data class ReportReasonFragmentArgs(
    val id: Int,
    val reportType: ReportType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        // The report type is stored as Parcelable when its class implements it, otherwise as
        // Serializable, which covers enums; a class with neither makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.putParcelable("reportType", this.reportType as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
            result.putSerializable("reportType", this.reportType as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(
                    ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportReasonFragmentArgs {
            bundle.classLoader = ReportReasonFragmentArgs::class.java.classLoader
            val __id : Int
            // containsKey is needed because getInt returns 0 for an absent key, so a missing id
            // would otherwise read as id 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("reportType")) {
                if (!Parcelable::class.java.isAssignableFrom(ReportType::class.java) &&
                        !java.io.Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
                    throw UnsupportedOperationException(
                            ReportType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                val __reportType = bundle.get("reportType") as ReportType?
                if(__reportType == null) {
                    throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
                }
                return ReportReasonFragmentArgs(__id, __reportType)
            } else {
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
