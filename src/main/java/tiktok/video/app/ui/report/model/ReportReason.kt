/*
 * Carries a report reason, a numeric code plus its text, as a Parcelable so it can be written to a
 * Parcel and rebuilt from one.
 */
package tiktok.video.app.ui.report.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReportReason(val reasonCode: Int, val reason: String) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reasonCode)
        out.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReason> = object : Parcelable.Creator<ReportReason> {
            override fun createFromParcel(parcel: Parcel): ReportReason {
                // Fields are read back in the same order writeToParcel wrote them; a null string
                // read here throws.
                return ReportReason(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ReportReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
