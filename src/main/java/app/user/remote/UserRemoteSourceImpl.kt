/*
 * Implements UserRemoteSource by forwarding each call to UserApi, except getVideosPage, which goes
 * to VideoApiService. Most methods pass their arguments straight through. The others build the
 * request: a ListType becomes its text, block and unblock share markUser with a different action,
 * single strings are wrapped in one-key maps, and fixed page sizes and limits are supplied. No
 * method catches errors, so network and HTTP exceptions reach the caller.
 */
package app.user.remote

import app.video.remote.VideoApiService
import okhttp3.MultipartBody
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.ShareAnalyticsData
import tiktok.video.app.data.core.remote.CountryCodeRS
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.user.remote.model.UpdateUserRQ
import tiktok.video.app.data.user.remote.model.UserRS
import tiktok.video.app.data.video.remote.model.UsernameSuggestionRS
import tiktok.video.app.ui.profile.model.ListType

internal class UserRemoteSourceImpl(
    private val apiService: UserApi,
    private val videoApiService: VideoApiService,
) : UserRemoteSource {
    override suspend fun confirmLogin(loginRQ: LoginRQ) =
        apiService.confirmLogin(loginRQ)

    override suspend fun guestLogin(guestLoginRQ: GuestLoginRQ) =
        apiService.guestLogin(guestLoginRQ)

    override suspend fun getUserByUid(uid: String) =
        apiService.getUserByUid(uid)

    override suspend fun getUserByUsername(username: String) =
        apiService.getUserByUsername(username)

    /**
     * Video pages come from VideoApiService, fetched by a complete URL.
     */
    override suspend fun getVideosPage(url: String) =
        videoApiService.getVideosByUrl(url)

    override suspend fun getUsersPage(url: String) =
        apiService.getUsersPage(url)

    override suspend fun getUser(userId: Int) =
        apiService.getUser(userId)

    override suspend fun getUserVideos(userId: Int) =
        apiService.getUserVideos(userId)

    /**
     * listType.text becomes the {type} path segment.
     */
    override suspend fun getUsersByType(id: Int, listType: ListType) =
        apiService.getUsersByType(id, listType.text)

    override suspend fun getUsersByListType(listType: ListType) =
        apiService.getUsersByListType(listType.text)

    override suspend fun updateProfileCover(id: Int, file: MultipartBody.Part) =
        apiService.updateProfileCover(id, file)

    override suspend fun updateProfilePicture(id: Int, file: MultipartBody.Part) =
        apiService.updateProfilePicture(id, file)

    override suspend fun updateUser(id: Int, updateUserRequest: UpdateUserRQ) =
        apiService.updateUser(id, updateUserRequest)

    override suspend fun followUser(followingId: Int) =
        apiService.followUser(followingId)

    override suspend fun unfollowUser(unfollowingId: Int) =
        apiService.unfollowUser(unfollowingId)

    override suspend fun getBlockedUsers(): PagedResponse<UserRS> =
        apiService.getBlockedUsers()

    /**
     * Unblock and block send the same body key and differ only in the action query value.
     */
    override suspend fun unblockUser(userId: Int) {
        apiService.markUser(action = "unblock", requestBody = mapOf("block_user_id" to userId))
    }

    override suspend fun blockUser(userId: Int) {
        apiService.markUser(action = "block", requestBody = mapOf("block_user_id" to userId))
    }

    /**
     * The device id goes in the path and the token goes in the body under push_token.
     */
    override suspend fun updatePushToken(deviceId: String, pushToken: String) =
        apiService.updatePushToken(deviceId, mapOf("push_token" to pushToken))

    /**
     * The page size is fixed at 30. getLanguages uses the same size through a named argument.
     */
    override suspend fun getCategories() =
        apiService.getCategories(30)

    override suspend fun getLanguages() =
        apiService.getLanguages(perPage = 30)

    /**
     * The caller's string is sent unchanged as the single value under categories.
     */
    override suspend fun updateCategories(categories: String) =
        apiService.updateCategories(mapOf("categories" to categories))

    override suspend fun updateLanguages(languages: String) =
        apiService.updateLanguages(mapOf("languages" to languages))

    /**
     * isSuccessful is true only for 2xx, so any other status gives false instead of throwing, but
     * a network failure still throws.
     */
    override suspend fun deleteAccount(userId: Int) =
        apiService.deleteUser(userId).isSuccessful()

    override suspend fun getCategoriesPage(url: String) =
        apiService.getCategoriesPage(url)

    override suspend fun getLanguagesPage(url: String) =
        apiService.getLanguagesPage(url)

    /**
     * At most 3 suggestions are requested for the display name.
     */
    override suspend fun getUsernameSuggestions(displayName: String): List<UsernameSuggestionRS> {
        return apiService.getUsernameSuggestions(displayName, 3)
    }

    override suspend fun getCountryCodes(): PagedResponse<CountryCodeRS> {
        return apiService.getCountryCodes()
    }

    override suspend fun getCountryCodesPage(url: String): PagedResponse<CountryCodeRS> {
        return apiService.getCountryCodesPage(url)
    }

    /**
     * Sends the share data as the request body and ignores the reply.
     */
    override suspend fun updateShareAnalytics(analyticsData: ShareAnalyticsData) {
        apiService.updateShareAnalytics(analyticsData)
    }

}
