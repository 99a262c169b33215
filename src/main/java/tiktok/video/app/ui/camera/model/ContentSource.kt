/*
 * Models a content origin as a parcelable sealed type. External records a package name and reports
 * a fixed type string.
 */
package tiktok.video.app.ui.camera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

sealed class ContentSource : Parcelable {
    abstract val type: String
    abstract val packageName: String

    @Keep
    data class External(
        override val packageName: String = ""
    ) : ContentSource() {
        /**
         * The type is fixed for each subclass, so only packageName goes into the parcel, and
         * ExternalSourceCreator rebuilds the object from that single string.
         */
        override val type: String
            get() = "external"

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(packageName)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR = ExternalSourceCreator()
        }

        class ExternalSourceCreator : Parcelable.Creator<External> {
            override fun createFromParcel(parcel: Parcel) = External(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<External?>(size)
        }
    }
}
