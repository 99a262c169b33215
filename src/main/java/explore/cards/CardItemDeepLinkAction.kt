/*
 * Click action that reports the item's deep link as an impression through the holder's listener.
 */
package explore.cards

import android.view.View
import tiktok.video.app.ui.explore.model.CardItem

@Suppress("MemberVisibilityCanBePrivate")
class CardItemDeepLinkAction(val holder: VideoCardViewHolder,
                             private val item: CardItem?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A null item reports a null link.
        holder.listener.trackImpression(item?.deepLink)
    }
}
