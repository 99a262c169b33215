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
    suspend fun confirmLogin(loginRQ: LoginRQ): UserRS
    suspend fun signIn(token: String, refreshToken: String): Response<*>
    /**
     * Returns nothing; results are not handed back to the caller.
     */
    suspend fun guestLogin(guestLoginRQ: GuestLoginRQ)
    suspend fun refreshLoggedInUserData()
    suspend fun followUser(id: Int): Response<*>
    suspend fun unfollowUser(id: Int): Response<*>
    suspend fun trackShare(shareData: ShareAnalyticsData)
    suspend fun loadBlockedUserList(): PagedResponse<User>

    // Auth state
    fun isLoggedIn(): Boolean
    /**
     * Null when no token is stored, for example when logged out.
     */
    fun getToken(): String?
    fun getRefreshToken(): String?
    fun getCurrentUser(): User?

    // User operations
    suspend fun getUserVideos(id: Int): PagedResponse<Video>
    suspend fun updateProfilePicture(id: Int, picture: MultipartBody.Part): User
    suspend fun updateCoverPicture(id: Int, picture: MultipartBody.Part): User
    suspend fun saveUser(user: User)
    suspend fun clearUser()
    suspend fun getUser(id: Int): User
    suspend fun getUser(name: String): User
    suspend fun getUserByUid(uid: String): User

    suspend fun updateProfile(
        id: Int,
        username: String,
        country: String,
        about: String,
        imagePath: String,
    ): User

    // Searchable filters
    suspend fun getVideoCategories(): PagedResponse<Category>
    suspend fun getVideoLanguages(): PagedResponse<Language>
    suspend fun getCountryCodeList(): PagedResponse<CountryCode>
    suspend fun saveCategories(name: String): Boolean
    suspend fun saveLanguages(name: String): Boolean
    suspend fun getUsernameSuggestions(query: String): List<String>

    // Paging
    suspend fun paginateVideos(url: String): PagedResponse<Video>
    suspend fun paginateUser(url: String): PagedResponse<User>
    suspend fun paginateCategories(url: String): PagedResponse<Category>
    suspend fun paginateLanguages(url: String): PagedResponse<Language>
    suspend fun paginateCountryCode(url: String): PagedResponse<CountryCode>

    // Settings
    fun isAutoPlayEnabled(): Boolean
    fun setVideoQuality(videoQuality: VideoQuality)
    fun getVideoQuality(): VideoQuality
    fun setRememberMe(isRememberMe: Boolean)

    suspend fun deleteAccount(id: Int): Boolean

    /**
     * The outcome of the block request is not handed back.
     */
    suspend fun blockUser(id: Int)
    suspend fun unblockUser(id: Int)

    // lists
    suspend fun getUsersByType(type: ListType): PagedResponse<User>
    /**
     * The list of the given type for one user, such as their followers.
     */
    suspend fun getUserListByIdAndType(id: Int, type: ListType): PagedResponse<User>

    // user response flow
    fun getUserFlow(): Flow<User?>

}
