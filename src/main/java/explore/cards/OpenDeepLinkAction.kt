/*
 * Click handler that reports an impression for the bound item's deep link, which is null when no
 * item is bound.
 */
package explore.cards

import android.view.View
import app.databinding.CardItemBinding2

internal class OpenDeepLinkAction(
    private val holder: ExploreCardAdapter,
    private val binding: CardItemBinding2
) : (View) -> Unit {

    override fun invoke(v: View) {
        holder.listener.trackImpression(deepLink = binding.item?.deepLink)
    }
}
