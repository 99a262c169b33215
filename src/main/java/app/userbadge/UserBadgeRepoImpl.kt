/*
 * Backs the badge operations with BadgeApi, maps every badge page through UserBadgeMapper, and
 * reduces an upload to whether it succeeded.
 */
package app.userbadge

import okhttp3.MultipartBody
import okhttp3.RequestBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.userbadge.model.Badge
import userbadge.api.BadgeApi

class UserBadgeRepoImpl(
    private val remoteSource: BadgeApi,
    private val userBadgeMapper: UserBadgeMapper
) : UserBadgeRepo {

    override suspend fun fetchUserBadgeConfigurations(): PagedResponse<Badge>? {
        return userBadgeMapper.toBadgePage(remoteSource.fetchUserBadges())
    }

    override suspend fun uploadBadgeDocument(data: Map<String, RequestBody>,options: MultipartBody.Part): Boolean {
        // Only the success check of the upload response is returned; its body is never read here.
        return remoteSource.uploadBadge(data,options).isSuccessful()
    }

    override suspend fun paginateBadgeList(url: String?): PagedResponse<Badge>? {
        // A null URL returns null at once, and no request is made.
        return userBadgeMapper.toBadgePage(remoteSource.fetchBadgesByUrl(url ?: return null))
    }

}
