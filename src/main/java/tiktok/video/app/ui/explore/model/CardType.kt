/*
 * Names seven card layouts, each paired with a fixed numeric typeId.
 */
package tiktok.video.app.ui.explore.model

import androidx.annotation.Keep

@Keep
enum class CardType(val typeId: Int) {
    POSTER(1),
    CAROUSEL(2),
    CIRCLE(3),
    COLLECTION_CARD(4),
    PORTRAIT(5),
    SQUARE(6),
    TEXT(7)
}
