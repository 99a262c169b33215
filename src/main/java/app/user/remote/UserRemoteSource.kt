/*
 * Defines the calls the app uses to reach user data on the server, hiding UserApi's paths and
 * request shapes. Most members mirror one endpoint. Some take domain values instead: a ListType
 * for list kinds, a user id for block and unblock, and plain strings for push tokens, categories
 * and languages. deleteAccount reports a Boolean rather than a response. getVideosPage returns
 * video pages, which the implementation serves from a video service.
 */
package app.user.remote

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.ShareAnalyticsData
import tiktok.video.app.data.core.remote.CountryCodeRS
import tiktok.video.app.data.user.remote.model.CategoryRS
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.data.user.remote.model.LanguageRS
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.user.remote.model.UpdateUserRQ
import tiktok.video.app.data.user.remote.model.UserRS
import tiktok.video.app.data.video.remote.model.UsernameSuggestionRS
import tiktok.video.app.data.video.remote.model.VideoRS
import tiktok.video.app.ui.profile.model.ListType

interface UserRemoteSource {
    suspend fun confirmLogin(loginRQ: LoginRQ): UserRS
    suspend fun getUserByUid(uid: String): UserRS
    suspend fun getUserByUsername(username: String): UserRS
    suspend fun getVideosPage(url: String): PagedResponse<VideoRS>
    suspend fun getUsersPage(url: String): PagedResponse<UserRS>
    suspend fun getUser(userId: Int): UserRS
    suspend fun getUserVideos(userId: Int): PagedResponse<VideoRS>
    /**
     * The ListType is turned into a path segment by the implementation.
     */
    suspend fun getUsersByType(id: Int, listType: ListType): PagedResponse<UserRS>
    suspend fun getUsersByListType(listType: ListType): PagedResponse<UserRS>
    suspend fun updateProfileCover(id: Int, file: MultipartBody.Part): UserRS
    suspend fun updateProfilePicture(id: Int, file: MultipartBody.Part): UserRS
    suspend fun updateUser(id: Int, updateUserRequest: UpdateUserRQ): Response<UserRS>
    suspend fun followUser(followingId: Int): Response<*>
    suspend fun unfollowUser(unfollowingId: Int): Response<*>
    suspend fun getBlockedUsers(): PagedResponse<UserRS>
    /**
     * Block and unblock return nothing, and a failed call surfaces only as an exception.
     */
    suspend fun unblockUser(userId: Int)
    suspend fun blockUser(userId: Int)
    suspend fun updatePushToken(deviceId: String, pushToken: String): Response<*>
    suspend fun getCategories(): PagedResponse<CategoryRS>
    suspend fun getLanguages(): PagedResponse<LanguageRS>
    /**
     * The whole selection travels as one string, whose format is left to the caller.
     */
    suspend fun updateCategories(categories: String): Response<*>
    suspend fun updateLanguages(languages: String): Response<*>
    /**
     * True only for a 2xx reply.
     */
    suspend fun deleteAccount(userId: Int): Boolean
    suspend fun getCategoriesPage(url: String): PagedResponse<CategoryRS>
    suspend fun getLanguagesPage(url: String): PagedResponse<LanguageRS>
    suspend fun guestLogin(guestLoginRQ: GuestLoginRQ): Response<ResponseBody>
    suspend fun getUsernameSuggestions(displayName: String): List<UsernameSuggestionRS>
    suspend fun getCountryCodes(): PagedResponse<CountryCodeRS>
    suspend fun getCountryCodesPage(url: String): PagedResponse<CountryCodeRS>
    suspend fun updateShareAnalytics(analyticsData: ShareAnalyticsData)
}
