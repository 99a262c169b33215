/*
 * Turns the remote explore response into the UI explore model by copying its scalar fields. Its
 * card list goes through the card mapper, which in turn maps each card's items.
 */
package app.explore.data

import tiktok.video.app.data.explore.remote.model.ExploreRS
import tiktok.video.app.ui.explore.model.Explore

class ExploreMapper(
    private val cardsMapper: CardMapper
) {
    fun from(exploreRS: ExploreRS): Explore {
        return Explore(
            id = exploreRS.id,
            cards = cardsMapper.from(exploreRS.cards),
            theme = exploreRS.theme,
            title = exploreRS.title,
            status = exploreRS.status,
            endDate = exploreRS.endDate,
            createdAt = exploreRS.createdAt,
            deletedAt = exploreRS.deletedAt,
            loadCount = exploreRS.loadCount,
            startDate = exploreRS.startDate,
            updatedAt = exploreRS.updatedAt,
            description = exploreRS.description,
            deployedDate = exploreRS.deployedDate
        )
    }
}
