package userdao

import kotlinx.coroutines.flow.Flow
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.VideoQuality

/**
 * Local store for the signed-in user, its auth token and per-device playback settings.
 */
interface UserLocalSource {
    /**
     * Emits null while no user is stored or after logout.
     */
    fun getUserFlow(): Flow<User?>

    /**
     * Returns the user token safely
     * returns null if no user found
     */
    fun getUserToken(): String?

    /**
     * Refresh and returns the user token safely
     * returns null if no user found
     */
    fun refreshAndGetToken(): String?

    /**
     * Checks if guest was logged in
     *
     * @return true if guest login was set
     */
    fun isGuestLogin(): Boolean

    /**
     * Sets user locally
     *
     * @param user as[User] instance to set
     */
    fun setUser(user: User)

    /**
     * Sets guest as logged in locally
     *
     */
    fun setGuestLogin()

    /**
     * Removes user token and data locally
     *
     */
    suspend fun logoutUser()


    /**
     * Get user instance locally
     *
     * @return user instance as[User] or null if no user found
     */
    fun getUser(): User?

    /**
     * Returns selected [VideoQuality]
     */
    fun getVideoQuality(): VideoQuality

    /**
     * Sets selected [VideoQuality]
     * @param quality selected
     */
    fun setVideoQuality(quality: VideoQuality)


    /**
     * Returns [Boolean] whether auto scroll enabled or not
     */
    fun isAutoScrollEnabled(): Boolean

    /**
     * Sets [Boolean] whether auto scroll enabled or not
     * @param enabled is auto scroll enabled
     */
    fun setAutoScroll(enabled: Boolean)

    /**
     * Returns and consumes tutorial been shown or not
     */
    fun consumeTutorialShown(): Boolean
}
