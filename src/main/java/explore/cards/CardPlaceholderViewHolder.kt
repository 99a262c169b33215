/*
 * Placeholder card holder that binds nothing: bind only casts the item to Card, and recycle does
 * no cleanup.
 */
package explore.cards

import androidx.constraintlayout.widget.ConstraintLayout
import app.explore2.ExploreTracker
import app.viewbinding.CardPlaceholderBinding
import tiktok.video.app.ui.explore.model.Card

class CardPlaceholderViewHolder(
    binding: CardPlaceholderBinding,
    private val listener: ExploreTracker,
) : ExploreCardViewHolder<Any>(binding.root as ConstraintLayout) {

    override fun bind(item: Any) {
        // Any item other than a Card throws ClassCastException here.
        item as Card
    }

    override fun recycle() {

    }
}
