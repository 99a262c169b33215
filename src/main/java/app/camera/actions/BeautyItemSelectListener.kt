/*
 * Handles a tap on a beauty item by turning the item's type code into a resource id. The id is
 * stored on the fragment's view model and then passed to the fragment's setFilterResource.
 */
package app.camera.actions

import adapter.BaseItemAdapter.ItemClickListener
import tiktok.video.app.ui.camera.VideoEditFragment
import tiktok.video.app.ui.camera.model.BeautyItemInfo

class BeautyItemSelectListener(
    private val fragment: VideoEditFragment
) :
    ItemClickListener {
    override fun onItemClick(item: Any?, position: Int) {
        // The cast throws when item is null or of another type, so such a tap never reaches the
        // mapping below.
        val beautyItem = item as BeautyItemInfo

        // Maps the selected item type to its drawable resource
        val beautyResId = when (beautyItem.itemType) {
            // Codes 8193 through 8211 each have their own id; any other code, such as 8212, gives
            // 0.
            8193 -> 2131230981
            8194 -> 2131230982
            8195 -> 2131231000
            8196 -> 2131230997
            8197 -> 2131230999
            8198 -> 2131230984
            8199 -> 2131230980
            8200 -> 2131230998
            8201 -> 2131230983
            8202 -> 2131230996
            8203 -> 2131230995
            8204 -> 2131230988
            8205 -> 2131230992
            8206 -> 2131230994
            8207 -> 2131230985
            8208 -> 2131230986
            8209 -> 2131230987
            8210 -> 2131230991
            8211 -> 2131230993
            else -> 0
        }

        // The id is stored before the fragment is told, so the view model always holds the id last
        // handed to setFilterResource, 0 included.
        fragment.viewModel.beautyResId = beautyResId
        fragment.setFilterResource(beautyResId)
    }
}
