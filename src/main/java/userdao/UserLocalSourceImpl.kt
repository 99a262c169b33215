/*
 * Keeps the signed-in user in a state flow, backed by a JSON copy in shared preferences, and holds
 * a cached Firebase ID token plus simple settings flags. Reads check the flow first, and getUser
 * fills it from preferences when it is empty. setUser and logoutUser write both the flow and
 * preferences, and also update UserHolder. Token reads block the caller while Firebase fetches a
 * new token, and the result is kept until a refresh or a logout.
 */
package userdao

import android.content.SharedPreferences
import androidx.core.content.edit
import app.draft.dao.VideoDao
import app.draft.dao.VideoInputDao
import app.sound.data.SoundDao
import userdao.UserHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import search.history.room.SearchDao
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.VideoQuality

class UserLocalSourceImpl(
    private val userDao: UserDao,
    private val videoDao: VideoDao,
    private val searchDao: SearchDao,
    private val soundDao: SoundDao,
    private val draftDao: VideoInputDao,
    private val moshi: Moshi,
    private val pref: SharedPreferences
) : UserLocalSource {

    private val userState = MutableStateFlow<User?>(null)
    private val userFlow: Flow<User?> = userState

    /**
     * Null until a fetch succeeds; a failed fetch also stores null, so the next call fetches
     * again.
     */
    private var cachedToken: String? = null

    /**
     * Loads any stored user at construction so flow collectors and Crashlytics see it right away.
     */
    init {
        val u = getUser()
        userState.value = u
        updateAnalyticsUser(u)
    }

    override fun getUserFlow(): Flow<User?> = userFlow

    override fun getUserToken(): String? {
        if (userState.value == null) return null
        // Blocks the calling thread until Firebase returns a force-refreshed token; with no
        // Firebase user, or on any exception, the result is null.
        return cachedToken ?: runBlocking {
            try {
                val firebaseUser = FirebaseAuth.getInstance().currentUser
                // Force a refresh of the Firebase ID token
                firebaseUser?.let {
                    it.getIdToken(true)?.await()?.token
                }
            } catch (e: Exception) {
                null
            }
        }.also { cachedToken = it }
    }

    override fun refreshAndGetToken(): String? {
        if (getUser() == null) return null
        return runBlocking {
            // Dropping the cached value makes getUserToken fetch a fresh token instead of
            // returning the old one.
            cachedToken = null
            getUserToken()
        }
    }

    override fun isGuestLogin(): Boolean = pref.getBoolean("key_guest_user_login", false)

    override fun setUser(user: User) {
        try {
            // The flow and UserHolder are set before serializing, so a failed save still leaves
            // the user in memory; errors are only logged.
            userState.value = user
            UserHolder.user = user
            val s = moshi.adapter(User::class.java).toJson(user)
            pref.edit { putString("key_user", s) }
            updateAnalyticsUser(user)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun setGuestLogin() {
        pref.edit { putBoolean("key_guest_user_login", true) }
    }

    override suspend fun logoutUser() {
        // Clears every preference key, so guest login, video quality, auto scroll and the tutorial
        // flag reset along with the user.
        pref.edit { clear() }
        cachedToken = null
        videoDao.deleteAll()
        soundDao.clearAll()
        searchDao.deleteAll()
        draftDao.deleteAll()
        userDao.clearUsers()
        userState.value = null
        UserHolder.user = null
        getUser()
    }

    /**
     * Does nothing for a null user; Crashlytics errors are logged, not thrown.
     */
    fun updateAnalyticsUser(user: User?) {
        user?.let {
            try {
                FirebaseCrashlytics.getInstance().setUserId(it.username)
                FirebaseCrashlytics.getInstance().setCustomKey("user_name", it.username)
                FirebaseCrashlytics.getInstance().setCustomKey("user_id", it.id)
                FirebaseCrashlytics.getInstance().setCustomKey("user_env", "release")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun getUser(): User? {
        return try {
            userState.value
                ?: run {
                    val adapter = moshi.adapter(User::class.java)
                    val json =
                        pref.getString("key_user", null) ?: return null
                    adapter.fromJson(json)
                        .also {
                            UserHolder.user = it
                            userState.value = it
                        }
                }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun getVideoQuality(): VideoQuality {
        // A missing or unmatched stored string, for example before any quality was saved, falls
        // back to AutoQuality.
        return when (pref.getString("key_video_quality", null)) {
            "Low" -> VideoQuality.LowQuality
            "Medium" -> VideoQuality.MediumQuality
            "High" -> VideoQuality.HighQuality
            else -> VideoQuality.AutoQuality
        }
    }

    override fun setVideoQuality(quality: VideoQuality) {
        pref.edit { putString("key_video_quality", quality.displayName) }
    }

    override fun isAutoScrollEnabled(): Boolean {
        return pref.getBoolean("key_auto_scroll", false)
    }

    override fun setAutoScroll(enabled: Boolean) {
        pref.edit { putBoolean("key_auto_scroll", enabled) }
    }

    /**
     * Returns false only on the first call after preferences are empty or cleared, and true on
     * every later call.
     */
    override fun consumeTutorialShown(): Boolean {
        val shown = pref.getBoolean("key_tutorial_shown", false)
        pref.edit { putBoolean("key_tutorial_shown", true) }
        return shown
    }
}
