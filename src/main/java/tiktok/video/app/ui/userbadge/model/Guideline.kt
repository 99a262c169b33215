/*
 * Makes a single guideline text parcelable. Its only field is written as one string and read back
 * in the same position.
 */
package tiktok.video.app.ui.userbadge.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class Guideline(
    val guideline: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(guideline)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Guideline> {
        override fun createFromParcel(parcel: Parcel): Guideline {
            // A null string read from the parcel makes !! throw a NullPointerException.
            return Guideline(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Guideline?> = arrayOfNulls(size)
    }
}
