/*
 * Repository behind UserApi that puts a local store and a remote source together. Session settings
 * and the cached user are read from localSource. Network calls go to remoteSource, and their
 * response models pass through the mapper classes to become UI models. Login and refreshUser write
 * the mapped user back into localSource, and the user flow is read from there. Both logout paths
 * sign out of FirebaseAuth before clearing local state. Paged results keep total, lastPage and
 * nextPageUrl from the remote page, and only the items are converted.
 */
package app.user.data

import com.google.firebase.auth.FirebaseAuth
import userdao.UserLocalSource
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSource
import app.mapper.VideoMapper
import app.country.CountryCodeMapper
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.Response
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.core.ShareAnalyticsData
import tiktok.video.app.data.user.remote.model.GuestLoginRQ
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.data.user.remote.model.UpdateUserRQ
import tiktok.video.app.ui.feed.model.Category
import tiktok.video.app.ui.feed.model.Language
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.ui.video.model.VideoQuality

class UserRepoImpl(
    private val localSource: UserLocalSource,
    private val remoteSource: UserRemoteSource,
    private val videoMapper: VideoMapper,
    private val userMapper: UserMapper,
    private val categoryMapper: CategoryMapper,
    private val languageMapper: LanguageMapper,
    private val countryCodeMapper: CountryCodeMapper,
) : UserApi {
    /**
     * Read once when the object is built, so every caller of getUserFlow gets this same Flow
     * instance instead of asking localSource again.
     */
    private val currentUserFlow: Flow<User?> = localSource.getUserFlow()

    override suspend fun getUserListPage(
        id: Int,
        type: ListType,
    ): PagedResponse<User> {
        // Paging conversion is left to userMapper.toUserPage, unlike the video, category and
        // language pages, which this class rebuilds field by field.
        val pageResponse = remoteSource.getUsersByType(id, type)
        return userMapper.toUserPage(pageResponse)
    }

    override suspend fun isFollowed(name: String): Boolean =
        remoteSource.updateCategories(name).isSuccessful

    override suspend fun saveLanguages(name: String): Boolean =
        remoteSource.updateLanguages(name).isSuccessful()

    override fun isLoggedIn(): Boolean = localSource.isAutoScrollEnabled()

    override fun hasPostedComment(): Boolean = localSource.consumeTutorialShown()

    override fun setRememberMe(isRememberMe: Boolean) {
        localSource.setAutoScroll(isRememberMe)
    }

    override fun getUserFlow(): Flow<User?> = currentUserFlow

    override fun getToken(): String? {
        return localSource.getUserToken()
    }

    /**
     * apply returns the remote response unchanged and stores the mapped user locally as a side
     * effect. If confirmLogin throws, nothing is stored.
     */
    override suspend fun login(loginRQ: LoginRQ) =
        remoteSource.confirmLogin(loginRQ).apply { localSource.setUser(userMapper.rsToUser(this)) }

    override suspend fun signIn(token: String, refreshToken: String): Response<*> {
        return remoteSource.updatePushToken(token, refreshToken)
    }

    override fun isAutoPlayEnabled(): Boolean {
        return localSource.consumeTutorialShown()
    }

    override suspend fun refreshUser() {
        // Runs only when a user is already cached; otherwise the call does nothing. The cached id
        // is used to fetch fresh data, which overwrites the cache. If the remote call throws, the
        // old cached user is kept.
        localSource.getUser()?.let { user ->
            val userRS = remoteSource.getUser(user.id)
            localSource.setUser(userMapper.rsToUser(userRS))
        }
    }

    override fun getCurrentUser(): User? = localSource.getUser()

    override fun getVideoQuality(): VideoQuality = localSource.getVideoQuality()

    override fun setVideoQuality(videoQuality: VideoQuality) {
        localSource.setVideoQuality(videoQuality)
    }

    override fun getRefreshToken(): String? {
        return localSource.refreshAndGetToken()
    }

    override suspend fun guestLogin(guestLoginRQ: GuestLoginRQ) {
        // The local flag limits the guest login to one remote call. The flag is set only after the
        // call returns, so a call that throws leaves it unset and the next attempt retries. The
        // remote result is discarded.
        if (localSource.isGuestLogin().not()) {
            remoteSource.guestLogin(guestLoginRQ)
            localSource.setGuestLogin()
        }
    }

    override suspend fun searchVideos(url: String): PagedResponse<Video> {
        // Page metadata is copied as is and each item is mapped one by one. For example, a page
        // with total 40 and 10 items gives total 40 and 10 Video objects.
        val pageResponse = remoteSource.getVideosPage(url)
        return PagedResponse(
            pageResponse.total,
            pageResponse.items.map { videoMapper.toVideo(it) },
            pageResponse.lastPage,
            pageResponse.nextPageUrl
        )
    }

    override suspend fun searchUsers(url: String): PagedResponse<User> {
        val pageResponse = remoteSource.getUsersPage(url)
        return userMapper.toUserPage(pageResponse)
    }

    override suspend fun searchCategories(url: String): PagedResponse<Category> {
        // categoryMapper converts the whole item list in one call, while total and paging fields
        // are passed through untouched.
        val pageResponse = remoteSource.getCategoriesPage(url)
        return PagedResponse(
            pageResponse.total,
            categoryMapper.toCategories(pageResponse.items),
            pageResponse.lastPage,
            pageResponse.nextPageUrl
        )
    }

    override suspend fun searchLanguages(url: String): PagedResponse<Language> {
        val pageResponse = remoteSource.getLanguagesPage(url)
        return PagedResponse(
            pageResponse.total,
            languageMapper.toLanguages(pageResponse.items),
            pageResponse.lastPage,
            pageResponse.nextPageUrl
        )
    }

    override suspend fun searchCountries(url: String): PagedResponse<CountryCode> {
        // Here the mapper receives the whole remote page, metadata included, and builds the
        // PagedResponse itself.
        return countryCodeMapper.toCountryCodes(remoteSource.getCountryCodesPage(url))
    }

    override suspend fun getUserList(
        type: ListType,
    ): PagedResponse<User> {
        // Same conversion as getUserListPage, but the request is selected by the list type alone,
        // with no user id.
        val pageResponse = remoteSource.getUsersByListType(type)
        return userMapper.toUserPage(pageResponse)
    }

    override suspend fun getCategories(): PagedResponse<Category> {
        val pageResponse = remoteSource.getCategories()
        return PagedResponse(
            pageResponse.total,
            categoryMapper.toCategories(pageResponse.items),
            pageResponse.lastPage,
            pageResponse.nextPageUrl
        )
    }

    override suspend fun getLanguages(): PagedResponse<Language> {
        val pageResponse = remoteSource.getLanguages()
        return PagedResponse(
            pageResponse.total,
            languageMapper.toLanguages(pageResponse.items),
            pageResponse.lastPage,
            pageResponse.nextPageUrl
        )
    }

    override suspend fun getCountryCodes(): PagedResponse<CountryCode> {
        return countryCodeMapper.toCountryCodes(remoteSource.getCountryCodes())
    }

    override suspend fun getUserByEmail(uid: String): User {
        return userMapper.rsToUser(remoteSource.getUserByUid(uid))
    }

    override suspend fun getUserByUsername(name: String): User {
        return userMapper.rsToUser(remoteSource.getUserByUsername(name))
    }

    override suspend fun getUserById(id: Int): User {
        return userMapper.rsToUser(remoteSource.getUser(id))
    }

    override suspend fun getTags(query: String): List<String> {
        // Only the username of each suggestion is kept, in the order the remote source returned
        // them.
        return remoteSource.getUsernameSuggestions(query).map { it.username }
    }

    override suspend fun getBlockedUsers(): PagedResponse<User> {
        val response = remoteSource.getBlockedUsers()
        return userMapper.toUserPage(response)
    }

    override suspend fun followUser(id: Int): Response<*> {
        return remoteSource.followUser(id)
    }

    override suspend fun getUserVideos(id: Int): PagedResponse<Video> {
        // Built the same way as searchVideos: metadata copied, each item mapped to a Video.
        val response = remoteSource.getUserVideos(id)
        return PagedResponse(
            response.total,
            response.items.map { videoMapper.toVideo(it) },
            response.lastPage,
            response.nextPageUrl
        )
    }

    override suspend fun updateProfile(
        id: Int,
        username: String,
        country: String,
        about: String,
        imagePath: String,
    ): User {
        // There are three outcomes. A success with a body returns the mapped user. A 500 whose
        // error text contains the duplicate-username phrase throws with a readable message. Every
        // other case, including a success with an empty body, throws with an empty message.
        val response =
            remoteSource.updateUser(id, UpdateUserRQ(username, country, about, imagePath))
        if (response.isSuccessful) {
            val body = response.body() ?: throw IllegalAccessException("")
            return userMapper.rsToUser(body)
        }
        // A duplicate username is reported by the server as error 500
        if (response.code() == 500) {
            // The phrase match ignores case. The safe-call chain yields null when there is no
            // error body, so the result is a nullable Boolean and is compared with true below.
            val isUsernameTaken =
                response.errorBody()?.string()?.contains("username must be unique", true)
            if (isUsernameTaken == true) {
                throw IllegalAccessException("Username already taken. Please try another username!")
            }
        }
        throw IllegalAccessException("")
    }

    override suspend fun blockUser(id: Int) {
        remoteSource.blockUser(id)
    }

    override suspend fun clearUser() {
        // FirebaseAuth sign-out comes first, then the locally stored session is removed.
        FirebaseAuth.getInstance().signOut()
        localSource.logoutUser()
    }

    /**
     * Writes the given user straight into the local store, which is also where the user flow is
     * read from.
     */
    override suspend fun saveUser(user: User) = localSource.setUser(user)

    override suspend fun deleteAccount(id: Int): Boolean {
        val result = remoteSource.deleteAccount(id)
        // The local session is cleared only when the remote deletion reports true. On false, the
        // user stays signed in and false is passed back to the caller.
        if (result) {
            FirebaseAuth.getInstance().signOut()
            localSource.logoutUser()
        }
        return result
    }

    override suspend fun unblockUser(id: Int) {
        remoteSource.unblockUser(id)
    }

    override suspend fun unfollowUser(id: Int): Response<*> {
        return remoteSource.unfollowUser(id)
    }

    override suspend fun trackShare(shareData: ShareAnalyticsData) {
        remoteSource.updateShareAnalytics(shareData)
    }

    override suspend fun updateUserProfile(
        id: Int,
        picture: MultipartBody.Part,
    ): User {
        // Uploads the multipart picture via updateProfileCover and returns the server's user as a
        // UI model. The local cache is not touched, so callers that need the stored user updated
        // must call saveUser or refreshUser.
        val userRS = remoteSource.updateProfileCover(id, picture)
        return userMapper.rsToUser(userRS)
    }

    override suspend fun updateUserSettings(
        id: Int,
        picture: MultipartBody.Part,
    ): User {
        // Same pattern through updateProfilePicture: the returned user is mapped but not saved
        // locally.
        val userRS = remoteSource.updateProfilePicture(id, picture)
        return userMapper.rsToUser(userRS)
    }
}
