package tiktok.video.app.data.explore.remote.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tiktok.video.app.ui.explore.model.CardType

/**
 * Converts between the integer typeId used in JSON and the CardType enum.
 */
class CardTypeAdapter {
    @FromJson
    fun fromJson(typeId: Int): CardType? {
        // firstOrNull yields null when no CardType has this typeId, so an unknown id
        // does not fail parsing.
        return CardType.values().firstOrNull { it.typeId == typeId }
    }

    @ToJson
    fun toJson(type: CardType): Int {
        return type.typeId
    }
}
