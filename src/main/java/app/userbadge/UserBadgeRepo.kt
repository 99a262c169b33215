/*
 * Declares suspending badge operations for loading the first badge page, uploading a multipart
 * badge document, and fetching later pages by URL.
 */
package app.userbadge

import okhttp3.MultipartBody
import okhttp3.RequestBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.userbadge.model.Badge

interface UserBadgeRepo {
    suspend fun fetchUserBadgeConfigurations(): PagedResponse<Badge>?
    suspend fun uploadBadgeDocument(data: Map<String, RequestBody>,options: MultipartBody.Part): Boolean
    suspend fun paginateBadgeList(url: String?): PagedResponse<Badge>?
}
