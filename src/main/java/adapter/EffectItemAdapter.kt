/*
 * Shows EffectItemInfo entries in the shared selectable row, with each row's icon from image and
 * its label from name, and creates every row as an EffectHolder.
 */
package adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tiktok.video.app.ui.camera.model.EffectItemInfo

/** A row of video effects (or speeds), each with its icon and name. */
open class EffectItemAdapter : BaseItemAdapter<EffectItemInfo>() {
    /**
     * Adds nothing to ItemHolder beyond giving effect rows a class of their own.
     */
    class EffectHolder(root: LinearLayout, icon: ImageView, label: TextView) : ItemHolder(root, icon, label)

    override fun iconOf(item: EffectItemInfo) = item.image
    override fun nameOf(item: EffectItemInfo) = item.name

    override fun createHolder(root: LinearLayout, icon: ImageView, label: TextView): ItemHolder =
        EffectHolder(root, icon, label)
}
