/*
 * Feeds BeautyItemInfo into the shared selectable row: icon from itemImageDrawableRes, label from
 * itemName.
 */
package adapters

import adapter.BaseItemAdapter
import tiktok.video.app.ui.camera.model.BeautyItemInfo

/** The filter panel's row of beauty filters. */
class BeautyItemAdapter : BaseItemAdapter<BeautyItemInfo>() {
    override fun iconOf(item: BeautyItemInfo) = item.itemImageDrawableRes
    override fun nameOf(item: BeautyItemInfo) = item.itemName
}
