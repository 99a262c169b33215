/*
 * Puts one shared touch listener on every effect row; it finds the touched item through the holder
 * stored in the view's tag.
 */
package adapters

import android.view.View
import adapter.BaseItemAdapter
import adapter.EffectItemAdapter

/** The effect panel's row: an effect is laid while its item is held, so items report touches. */
class SoundItemAdapter : EffectItemAdapter() {
    /**
     * Read at bind time, so rows already bound keep their old listener; null removes it.
     */
    var onItemSelected: View.OnTouchListener? = null

    override fun onBindViewHolder(holder: BaseItemAdapter.ItemHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnTouchListener(onItemSelected)
    }
}
