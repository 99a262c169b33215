package app.userbadge

import di.a0_2
import di.h0_2
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.userbadge.model.Badge

interface UserBadgeRepo {
    suspend fun fetchUserBadgeConfigurations(): PagedResponse<Badge>?
    suspend fun uploadBadgeDocument(data: Map<String, h0_2>,options: a0_2.c_2): Boolean
    /**
     * The url is normally the nextPageUrl of the previous page, which may be null.
     */
    suspend fun paginateBadgeList(url: String?): PagedResponse<Badge>?
}
