/*
 * Holds the settings of one tab in a panel of adjustable items: icon and text sizes, colors,
 * slider style names, the item list and which item starts selected. Instances are passed between
 * components as Parcelables: writeToParcel flattens the properties in a fixed order, nesting each
 * BeautyItemInfo through its own writeToParcel. CREATOR.createFromParcel reads the values back in
 * that same order to rebuild an equal object. DEFAULT_TABS supplies two ready-made tabs, named
 * Beauty (type 0) and Filter (type 1), which leave every styling property at its constructor
 * default. Any property that is added, removed or reordered must change the writer and the reader
 * together, or every later value is read from the wrong bytes.
 */
package tiktok.video.app.ui.camera.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TabInfo(
    /**
     * Tab Item图标高度
     */
    var tabItemIconHeight: Int = 54,

    /**
     * Tab Item图标宽度
     */
    var tabItemIconWidth: Int = 54,

    /**
     * 等级提示文字颜色
     */
    var tabItemLevelHintColor: Int = Color.argb(255, 255, 255, 255),


    /**
     * 等级提示文字大小
     */
    var tabItemLevelHintSize: Int = 16,


    /**
     * 等级滑动条背景资源名
     */
    var tabItemLevelProgressDrawable: String = "@beauty_progress_drawable",

    /**
     * 美颜滑动条的拇指滑块样式
     */
    var tabItemLevelProgressThumb: String = "@beauty_thumb",

    /**
     * 等级值文字颜色
     */
    var tabItemLevelValueColor: Int = Color.argb(255, 255, 255, 255),

    /**
     * 等级值文字大小
     */
    var tabItemLevelValueSize: Int = 14,

    /**
     * Tab中Item列表（{@link BeautyItemInfo}）
     */

    var beautyItemInfoList: List<BeautyItemInfo> = emptyList(),

    /**
     * Tab显示Item列表中默认选中Item的下标
     */
    var tabItemListDefaultSelectedIndex: Int,

    /**
     * Tab Item名字颜色（普通状态时的颜色）
     */
    var tabItemNameColorNormal: Int = Color.argb(200, 136, 136, 136),

    /**
     * Tab Item名字颜色（选中状态时的颜色）
     */
    var tabItemNameColorSelect: Int = Color.argb(255, 255, 255, 255),

    /**
     * Tab Item名字大小
     */
    var tabItemNameSize: Int = 10,

    /**
     * Tab名字
     */
    var tabName: String,

    /**
     * Tab类型（0 美颜, 1 滤镜）
     */
    var tabType: Int

) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TabInfo> = object : Parcelable.Creator<TabInfo> {

            // Rebuilds a TabInfo by reading values in exactly the order writeToParcel wrote them:
            // eight styling values, the item count, the items, then six trailing values. Each read
            // advances the parcel position, so one missing or extra read shifts every value after
            // it.
            override fun createFromParcel(source: Parcel): TabInfo {
                val tabItemIconHeight = source.readInt()
                val tabItemIconWidth = source.readInt()
                val tabItemLevelHintColor = source.readInt()
                val tabItemLevelHintSize = source.readInt()
                // readString returns a nullable String, which is why these two values get !! when
                // passed to the constructor below.
                val tabItemLevelProgressDrawable = source.readString()
                val tabItemLevelProgressThumb = source.readString()
                val tabItemLevelValueColor = source.readInt()
                val tabItemLevelValueSize = source.readInt()
                // The count written ahead of the items says how many nested records follow. For an
                // empty list it is 0, the loop is skipped and an empty list results. A negative
                // count from a damaged parcel makes the ArrayList constructor throw
                // IllegalArgumentException.
                val beautyItemInfoListSize = source.readInt()
                // Presizing to the count avoids regrowing the backing array while items are added.
                val beautyItemInfoList = ArrayList<BeautyItemInfo>(beautyItemInfoListSize)
                for (i in 0 until beautyItemInfoListSize) {
                    // Each item is read from the same parcel by BeautyItemInfo's own creator. That
                    // creator must consume exactly the bytes its writer produced, so that the next
                    // item and the trailing values start at the right place.
                    val beautyItemInfo = BeautyItemInfo.CREATOR.createFromParcel(source)
                    beautyItemInfoList.add(beautyItemInfo)
                }

                // The last six values are read inside the argument list. Kotlin evaluates
                // arguments in the order they are written at the call site, so these reads run top
                // to bottom, matching the writer's order after the items. Each !! turns a null
                // string into a NullPointerException instead of building a partial object.
                return TabInfo(
                    tabItemIconHeight = tabItemIconHeight,
                    tabItemIconWidth = tabItemIconWidth,
                    tabItemLevelHintColor = tabItemLevelHintColor,
                    tabItemLevelHintSize = tabItemLevelHintSize,
                    tabItemLevelProgressDrawable = tabItemLevelProgressDrawable!!,
                    tabItemLevelProgressThumb = tabItemLevelProgressThumb!!,
                    tabItemLevelValueColor = tabItemLevelValueColor,
                    tabItemLevelValueSize = tabItemLevelValueSize,
                    beautyItemInfoList = beautyItemInfoList,
                    tabItemListDefaultSelectedIndex = source.readInt(),
                    tabItemNameColorNormal = source.readInt(),
                    tabItemNameColorSelect = source.readInt(),
                    tabItemNameSize = source.readInt(),
                    tabName = source.readString()!!,
                    tabType = source.readInt()
                )
            }

            // Called when an array of TabInfo is unparceled. It only allocates the requested
            // number of slots, all null, and the caller fills them.
            override fun newArray(size: Int): Array<out TabInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Defines two tabs that use the constructor defaults for all styling. The Beauty tab has
         * 24 items and default index 3, so its fourth item (itemType 4099, itemLevel 1.0) starts
         * selected. The Filter tab has 20 items and index 2, so its third item (itemType 8194,
         * itemLevel 4.0) starts selected. The list and its objects are created once and shared,
         * and their properties are var. To adjust a tab, work on copy(), which still shares the
         * item list.
         */
        @JvmField
        val DEFAULT_TABS: List<TabInfo> = listOf(

            TabInfo(

                beautyItemInfoList = listOf(
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231020,
                        itemLevel = 4.0F,
                        itemName = 2131951743,
                        itemType = 4096
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231008,
                        itemLevel = 4.0F,
                        itemName = 2131951741,
                        itemType = 4097
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231013,
                        itemLevel = 4.0F,
                        itemName = 2131951742,
                        itemType = 4098
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231023,
                        itemLevel = 1.0F,
                        itemName = 2131951745,
                        itemType = 4099
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231018,
                        itemLevel = 0.0F,
                        itemName = 2131951739,
                        itemType = 4100
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230968,
                        itemLevel = 0.0F,
                        itemName = 2131951704,
                        itemType = 4101
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230977,
                        itemLevel = 0.0F,
                        itemName = 2131951711,
                        itemType = 4102
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230978,
                        itemLevel = 0.0F,
                        itemName = 2131951712,
                        itemType = 4103
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230970,
                        itemLevel = 0.0F,
                        itemName = 2131951705,
                        itemType = 4104
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230976,
                        itemLevel = 0.0F,
                        itemName = 2131951710,
                        itemType = 4105
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231011,
                        itemLevel = 0.0F,
                        itemName = 2131951736,
                        itemType = 4106
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230973,
                        itemLevel = 0.0F,
                        itemName = 2131951708,
                        itemType = 4107
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231021,
                        itemLevel = 0.0F,
                        itemName = 2131951744,
                        itemType = 4108
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231024,
                        itemLevel = 0.0F,
                        itemName = 2131951746,
                        itemType = 4109
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231014,
                        itemLevel = 0.0F,
                        itemName = 2131951738,
                        itemType = 4110
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231019,
                        itemLevel = 0.0F,
                        itemName = 2131951740,
                        itemType = 4111
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231001,
                        itemLevel = 0.0F,
                        itemName = 2131951732,
                        itemType = 4112
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230974,
                        itemLevel = 0.0F,
                        itemName = 2131951707,
                        itemType = 4113
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230972,
                        itemLevel = 0.0F,
                        itemName = 2131951706,
                        itemType = 4114
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231006,
                        itemLevel = 0.0F,
                        itemName = 2131951734,
                        itemType = 4115
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231010,
                        itemLevel = 0.0F,
                        itemName = 2131951737,
                        itemType = 4116
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231009,
                        itemLevel = 0.0F,
                        itemName = 2131951735,
                        itemType = 4117
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231007,
                        itemLevel = 0.0F,
                        itemName = 2131951733,
                        itemType = 4118
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230975,
                        itemLevel = 0.0F,
                        itemName = 2131951709,
                        itemType = 4119
                    )
                ),

                tabItemListDefaultSelectedIndex = 3,

                tabName = "Beauty",

                tabType = 0
            ),
            TabInfo(

                beautyItemInfoList = listOf(
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231286,
                        itemLevel = 0.0F,
                        itemName = 2131951702,
                        itemType = 8192
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230966,
                        itemLevel = 5.0F,
                        itemName = 2131951714,
                        itemType = 8193
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230967,
                        itemLevel = 4.0F,
                        itemName = 2131951727,
                        itemType = 8194
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231029,
                        itemLevel = 5.0F,
                        itemName = 2131951731,
                        itemType = 8195
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231026,
                        itemLevel = 8.0F,
                        itemName = 2131951717,
                        itemType = 8196
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231028,
                        itemLevel = 8.0F,
                        itemName = 2131951718,
                        itemType = 8197
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230971,
                        itemLevel = 8.0F,
                        itemName = 2131951724,
                        itemType = 8198
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230965,
                        itemLevel = 9.0F,
                        itemName = 2131951722,
                        itemType = 8199
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231027,
                        itemLevel = 8.0F,
                        itemName = 2131951729,
                        itemType = 8200
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230969,
                        itemLevel = 9.0F,
                        itemName = 2131951728,
                        itemType = 8201
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231025,
                        itemLevel = 5.0F,
                        itemName = 2131951720,
                        itemType = 8202
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231002,
                        itemLevel = 5.0F,
                        itemName = 2131951730,
                        itemType = 8203
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231005,
                        itemLevel = 5.0F,
                        itemName = 2131951726,
                        itemType = 8204
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231016,
                        itemLevel = 5.0F,
                        itemName = 2131951721,
                        itemType = 8205
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231022,
                        itemLevel = 5.0F,
                        itemName = 2131951715,
                        itemType = 8206
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131230979,
                        itemLevel = 5.0F,
                        itemName = 2131951723,
                        itemType = 8207
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231003,
                        itemLevel = 5.0F,
                        itemName = 2131951725,
                        itemType = 8208
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231004,
                        itemLevel = 5.0F,
                        itemName = 2131951716,
                        itemType = 8209
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231015,
                        itemLevel = 5.0F,
                        itemName = 2131951719,
                        itemType = 8210
                    ),
                    BeautyItemInfo(
                        itemImageDrawableRes = 2131231017,
                        itemLevel = 5.0F,
                        itemName = 2131951713,
                        itemType = 8211
                    )
                ),

                tabItemListDefaultSelectedIndex = 2,

                tabName = "Filter",

                tabType = 1
            )
        )
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the properties in the fixed order that createFromParcel reads them. flags is passed
     * unchanged to each nested item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabItemIconHeight)
        dest.writeInt(tabItemIconWidth)
        dest.writeInt(tabItemLevelHintColor)
        dest.writeInt(tabItemLevelHintSize)
        dest.writeString(tabItemLevelProgressDrawable)
        dest.writeString(tabItemLevelProgressThumb)
        dest.writeInt(tabItemLevelValueColor)
        dest.writeInt(tabItemLevelValueSize)
        // The size goes before the items so the reader knows how many nested records to read back.
        // An empty list writes only this 0.
        dest.writeInt(beautyItemInfoList.size)
        for (beautyItemInfo in beautyItemInfoList) {
            // Each item appends its own fields to the same dest, so the trailing values below land
            // after all of them.
            beautyItemInfo.writeToParcel(dest, flags)
        }

        // These six values come after the items and are read back, in this same order, inside the
        // TabInfo constructor call in createFromParcel.
        dest.writeInt(tabItemListDefaultSelectedIndex)
        dest.writeInt(tabItemNameColorNormal)
        dest.writeInt(tabItemNameColorSelect)
        dest.writeInt(tabItemNameSize)
        // tabName is a non-null property, so the reader's !! on this string holds for any parcel
        // made by this method.
        dest.writeString(tabName)
        dest.writeInt(tabType)
    }


}
