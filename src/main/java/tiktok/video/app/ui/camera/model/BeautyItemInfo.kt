/*
 * Holds one adjustment item (an icon, a float level, a material URL, a name and a type) and
 * round-trips it through a Parcel in the order set by writeToParcel.
 */
package tiktok.video.app.ui.camera.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep data class BeautyItemInfo(
    var itemImageDrawableRes: Int,
    var itemLevel: Float,
    var itemMaterialUrl: String = "",
    var itemName: Int,
    var itemType: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemImageDrawableRes)
        out.writeFloat(itemLevel)
        out.writeString(itemMaterialUrl)
        out.writeInt(itemName)
        out.writeInt(itemType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = BeautyItemInfoCreator()
    }

    class BeautyItemInfoCreator : Parcelable.Creator<BeautyItemInfo> {
        /**
         * The !! holds because writeToParcel always writes itemMaterialUrl, which is non-null and
         * defaults to an empty string. A parcel with null in that slot would throw here.
         */
        override fun createFromParcel(parcel: Parcel) = BeautyItemInfo(
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<BeautyItemInfo?>(size)
    }

}
