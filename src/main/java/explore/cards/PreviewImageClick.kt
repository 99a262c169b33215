/*
 * Reports an image tap in a preview collection to the owner's listener, using the item's and
 * card's deep links. The bitmap and image view are ignored.
 */
package explore.cards

import android.graphics.Bitmap
import android.widget.ImageView
import pereira.agnaldo.previewimgcol.ImageCollectionView
import tiktok.video.app.ui.explore.model.Card
import tiktok.video.app.ui.explore.model.CardItem

class PreviewImageClick(
    val owner: CardViewHolder,
    val item: CardItem,
    val card: Card
) : ImageCollectionView.a_2 {

    override fun a(bitmap: Bitmap, imageView: ImageView?) {
        owner.listener.trackEvent(item.deepLink, cardDeepLink = card.deepLink)
    }
}
