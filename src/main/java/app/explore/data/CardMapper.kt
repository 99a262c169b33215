/*
 * Converts remote card records into the UI card model by copying each field under the same name
 * and passing the nested card items to the injected item mapper. The list overload maps element by
 * element, so the output keeps the input's order and size, and an empty list gives an empty list.
 */
package app.explore.data

import tiktok.video.app.data.explore.remote.model.CardRS
import tiktok.video.app.ui.explore.model.Card

class CardMapper(
    private val itemMapper: CardItemMapper
) {
    fun from(cardsRS: List<CardRS>): List<Card> {
        return cardsRS.map { from(it) }
    }

    /**
     * Fields are copied as they are, with no defaults or checks. Only cardItems goes through
     * another mapper.
     */
    fun from(cardRS: CardRS): Card {
        return Card(
            id = cardRS.id,
            type = cardRS.type,
            typeId = cardRS.typeId,
            createdAt = cardRS.createdAt,
            description = cardRS.description,
            subCategory = cardRS.subCategory,
            deletedAt = cardRS.deletedAt,
            startDate = cardRS.startDate,
            order = cardRS.order,
            imageUrl = cardRS.imageUrl,
            theme = cardRS.theme,
            title = cardRS.title,
            category = cardRS.category,
            clickCount = cardRS.clickCount,
            endDate = cardRS.endDate,
            deepLink = cardRS.deepLink,
            layoutId = cardRS.layoutId,
            status = cardRS.status,
            loadCount = cardRS.loadCount,
            updatedAt = cardRS.updatedAt,
            titleCategory = cardRS.titleCategory,
            cardItems = itemMapper.from(cardRS.cardItems),
            deployedDate = cardRS.deployedDate
        )
    }
}
