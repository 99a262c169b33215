/*
 * Sorts cards in ascending order of their order field.
 */
package explore.cards

import tiktok.video.app.ui.explore.model.Card

class CardOrderComparator : Comparator<Card> {
    override fun compare(o1: Card, o2: Card): Int {
        return compareValues(o1.order, o2.order)
    }
}
