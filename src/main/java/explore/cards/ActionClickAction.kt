/*
 * Click handler that reports the bound item and the action button's label through trackClick.
 */
package explore.cards

import android.view.View
import app.databinding.CardItemBinding2

internal class ActionClickAction(
    private val holder: ExploreCardAdapter,
    private val binding: CardItemBinding2
) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no item bound, videoUrl becomes an empty string and deepLink null.
        holder.listener.trackClick(
            videoUrl = binding.item?.videoUrl ?: "",
            deepLink = binding.item?.deepLink,
            label = binding.actionButton.text.toString()
        )
    }
}
