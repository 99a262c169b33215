/*
 * Suspend contract for badges: fetching the configured badge page, uploading a badge as multipart
 * form fields with an optional file, and fetching a page from a full URL.
 */
package userbadge.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.userbadge.remote.model.BadgeRS

interface BadgeApi {
    suspend fun fetchUserBadges(): PagedResponse<BadgeRS>
    suspend fun uploadBadge(
        partMap: Map<String, RequestBody>,
        file: MultipartBody.Part?
    ): Response<ResponseBody>
    suspend fun fetchBadgesByUrl(url: String): PagedResponse<BadgeRS>
}
