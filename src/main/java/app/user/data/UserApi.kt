/*
 * Declares the user, auth, settings and search operations the app depends on, with no
 * implementation. Remote-style calls are suspend functions returning models or PagedResponse
 * pages. Token, login-state and settings reads are plain functions that callers can use outside a
 * coroutine. getUserFlow exposes the current user as a Flow of nullable User.
 */
package app.user.data

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.ShareAnalyticsData
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.user.remote.model.UserRS
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.ui.video.model.VideoQuality

/**
 * API interface for user/auth operations
 */
interface UserApi {
    // Auth operations
    suspend fun login(request: LoginRQ): UserRS
    suspend fun refreshUser()
    /**
     * followUser, unfollowUser and signIn return a raw Response<*>, so callers must check its
     * status themselves instead of receiving a parsed model.
     */
    suspend fun followUser(userId: Int): Response<*>
    suspend fun unfollowUser(userId: Int): Response<*>
    suspend fun trackShare(data: ShareAnalyticsData)
    suspend fun getBlockedUsers(): PagedResponse<User>

    suspend fun getCategories(): PagedResponse<Category>
    suspend fun searchCategories(query: String): PagedResponse<Category>
    // Auth state
    fun isLoggedIn(): Boolean
    /**
     * Whether the feed's swipe tutorial was already shown; the first call marks it shown.
     */
    fun hasPostedComment(): Boolean
    /**
     * Token accessors are nullable and synchronous, so callers must handle a missing token.
     */
    fun getToken(): String?
    fun getRefreshToken(): String?
    fun getCurrentUser(): User?
    suspend fun getTags(query: String): List<String>
    suspend fun searchVideos(query: String): PagedResponse<Video>
    // User operations
    suspend fun getUserVideos(userId: Int): PagedResponse<Video>
    /**
     * Profile and settings updates each send a single multipart part and return a User.
     */
    suspend fun updateUserProfile(userId: Int, part: MultipartBody.Part): User
    suspend fun updateUserSettings(userId: Int, part: MultipartBody.Part): User

    suspend fun saveUser(user: User)
    suspend fun clearUser()
    suspend fun getUserById(id: Int): User
    suspend fun getUserByUsername(username: String): User
    suspend fun getUserByEmail(email: String): User
    suspend fun searchUsers(query: String): PagedResponse<User>

    suspend fun updateProfile(
        userId: Int,
        displayName: String,
        username: String,
        website: String,
        bio: String,
    ): User

    // Searchable filters
    suspend fun searchCountries(query: String): PagedResponse<CountryCode>
    suspend fun searchLanguages(query: String): PagedResponse<Language>

    // User data
    suspend fun isFollowed(userId: String): Boolean
    suspend fun getCountryCodes(): PagedResponse<CountryCode>
    suspend fun getLanguages(): PagedResponse<Language>
    /**
     * Languages are passed as a single String rather than a list.
     */
    suspend fun saveLanguages(languages: String): Boolean

    // Settings
    fun isAutoPlayEnabled(): Boolean
    fun setVideoQuality(quality: VideoQuality)
    fun getVideoQuality(): VideoQuality
    fun setRememberMe(remember: Boolean)
    /**
     * guestLogin returns nothing, unlike login, which returns the UserRS response.
     */
    suspend fun guestLogin(request: GuestLoginRQ)
    suspend fun signIn(idToken: String, browserToken: String): Response<*>

    suspend fun blockUser(userId: Int)
    suspend fun unblockUser(userId: Int)

    /**
     * The Boolean gives the outcome of the account deletion request.
     */
    suspend fun deleteAccount(userId: Int): Boolean


    // lists
    suspend fun getUserList(listType: ListType): PagedResponse<User>
    /**
     * Paged variant of getUserList: the caller supplies the page number along with the same list
     * type.
     */
    suspend fun getUserListPage(page: Int, listType: ListType): PagedResponse<User>

    // user response flow
    fun getUserFlow(): Flow<User?>

}
