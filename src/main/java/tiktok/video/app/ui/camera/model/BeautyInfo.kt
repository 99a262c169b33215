/*
 * Holds the styling for a tabbed panel (background colour, the list of tabs, the tab-name colours
 * and the tab-name size) and moves it through a Parcel. writeToParcel and BeautyInfoCreator must
 * agree field by field. DEFAULT_DATA supplies a dark panel with the default tabs.
 */
package tiktok.video.app.ui.camera.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.widget.LinearLayout
import androidx.annotation.Keep

@Keep data class BeautyInfo(
    var beautyBg: Int,
    var tabInfoList: List<TabInfo> = emptyList(),
    var beautyTabNameColorNormal: Int,
    var beautyTabNameColorSelect: Int,
    var beautyTabNameHeight: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
    var beautyTabNameSize: Int,
    var beautyTabNameWidth: Int = LinearLayout.LayoutParams.WRAP_CONTENT
) : Parcelable {

    /**
     * The parcel layout is the background, the tab count, each tab's own record, and then the five
     * name fields. For example, two tabs give the int 2 followed by two tab records. The creator
     * reads in exactly this order, so any change here must be mirrored there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(beautyBg)
        out.writeInt(tabInfoList.size)
        tabInfoList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(beautyTabNameColorNormal)
        out.writeInt(beautyTabNameColorSelect)
        out.writeInt(beautyTabNameHeight)
        out.writeInt(beautyTabNameSize)
        out.writeInt(beautyTabNameWidth)
    }

    override fun describeContents() = 0

    class BeautyInfoCreator : Parcelable.Creator<BeautyInfo> {
        override fun createFromParcel(parcel: Parcel): BeautyInfo {
            val beautyInfo = BeautyInfo(
                parcel.readInt(),
                mutableListOf<TabInfo>().apply {
                    // The count written before the tabs decides how many TabInfo records are read.
                    // An empty list writes 0 and reads back as an empty list.
                    repeat(parcel.readInt()) {
                        add(TabInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            return beautyInfo
        }

        override fun newArray(size: Int) = arrayOfNulls<BeautyInfo?>(size)
    }

    companion object {
        @JvmField val CREATOR = BeautyInfoCreator()

        /**
         * The background is black at alpha 204 of 255. Unselected names are grey at alpha 200, and
         * the selected name is opaque white.
         */
        @JvmField val DEFAULT_DATA = BeautyInfo(
            beautyBg = Color.argb(204, 0, 0, 0),
            tabInfoList = TabInfo.DEFAULT_TABS,
            beautyTabNameColorNormal = Color.argb(200, 136, 136, 136),
            beautyTabNameColorSelect = Color.argb(255, 255, 255, 255),
            beautyTabNameHeight = LinearLayout.LayoutParams.WRAP_CONTENT,
            beautyTabNameSize = 14,
            beautyTabNameWidth = LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

}
