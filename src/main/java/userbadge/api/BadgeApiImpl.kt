/*
 * Delegates every badge call unchanged to the wrapped Retrofit interface, so the raw upload
 * Response and any network exceptions reach callers as Retrofit produces them.
 */
package userbadge.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.userbadge.remote.model.BadgeRS

class BadgeApiImpl(private val api: RetrofitBadgeApi) : BadgeApi {
    override suspend fun fetchUserBadges() = api.fetchUserBadges()
    override suspend fun uploadBadge(
        partMap: Map<String, RequestBody>,
        file: MultipartBody.Part?
    ) = api.uploadBadge(partMap, file)
    override suspend fun fetchBadgesByUrl(url: String) = api.fetchBadgesByUrl(url)
}
