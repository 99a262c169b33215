/*
 * Converts a paged badge response into a paged list of Badge. The total, next-page URL and
 * last-page values are kept, and each item is mapped field by field.
 */
package app.userbadge

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.userbadge.remote.model.BadgeRS
import tiktok.video.app.ui.userbadge.model.Badge
import tiktok.video.app.ui.userbadge.model.Guideline

class UserBadgeMapper {

    fun toBadgePage(pagedResponse: PagedResponse<BadgeRS>): PagedResponse<Badge> {
        // The flag argument is positional and becomes true only when the response flag is exactly
        // true, so a null flag counts as false. Missing guidelines give an empty list, and a null
        // guideline text becomes an empty string.
        return pagedResponse.let { page ->
            PagedResponse(
                total = page.total,
                items = page.items.map { badgeRS ->
                    Badge(
                        id = badgeRS.id,
                        name = badgeRS.name,
                        type = badgeRS.type,
                        status = badgeRS.status,
                        message = badgeRS.message,
                        badgeUrl = badgeRS.badgeUrl,
                        description = badgeRS.description,
                        badgeRS.flag == true,
                        guidelines = (badgeRS.guidelines ?: emptyList()).map { guidelineRS ->
                            Guideline(guidelineRS.guideline.orEmpty())
                        }
                    )
                },
                nextPageUrl = page.nextPageUrl,
                lastPage = page.lastPage
            )
        }
    }

}
