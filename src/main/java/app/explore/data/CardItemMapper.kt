/*
 * Builds one CardItem per CardItemRS with map, copying each property under the same name. The
 * result has the input's size and order, and an empty input gives an empty list.
 */
package app.explore.data

import tiktok.video.app.data.explore.remote.model.CardItemRS
import tiktok.video.app.ui.explore.model.CardItem

/**
 * Converts the items of an explore card from the remote model to the UI model, field by field and
 * in the same order.
 */
class CardItemMapper {
    fun from(cardItemsRS: List<CardItemRS>): List<CardItem> {
        // No filtering or defaults: whatever each property holds is handed over unchanged.
        return cardItemsRS.map {
            CardItem(
                id = it.id,
                name = it.name,
                text = it.text,
                type = it.type,
                order = it.order,
                title = it.title,
                status = it.status,
                typeId = it.typeId,
                cardId = it.cardId,
                category = it.category,
                endDate = it.endDate,
                deepLink = it.deepLink,
                imageUrl = it.imageUrl,
                gifUrl = it.gifUrl,
                soundUrl = it.soundUrl,
                videoUrl = it.videoUrl,
                thumbnailUrl = it.thumbnailUrl,
                createdAt = it.createdAt,
                deletedAt = it.deletedAt,
                startDate = it.startDate,
                updatedAt = it.updatedAt,
                clickCount = it.clickCount,
                deployedDate = it.deployedDate
            )
        }
    }
}
