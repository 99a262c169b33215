/*
 * Runs the repositories and remote sources over real HTTP against a BackendStandIn server started
 * for each test, and checks both what the client returns and what the server's tables hold
 * afterwards. setUp builds one OkHttp client with an AuthHeaderInterceptor and an
 * AuthRequestBuilder authenticator. Both reach UserRepoImpl through a dagger.Lazy, so a refused
 * request can renew its token through InMemoryUserStore.refreshAndGetToken and be sent again.
 * signIn puts a uid and a server-issued token in the store and calls userRepo.login, and the store
 * hands out a token only once a user is kept. Tests that never sign in act as guests, and their
 * protected calls come back as unsuccessful responses.
 */
package tiktok.video.app.network

import android.app.Application
import app.country.CountryCodeMapper
import app.explore.ExploreRepository
import app.explore.data.CardItemMapper
import app.explore.data.CardMapper
import app.explore.data.ExploreMapper
import app.explore.data.ExploreRepoImpl
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.AuthRequestBuilder
import app.remote.HashtagRemoteSourceImpl
import app.sound.remote.SoundRepositoryImpl
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import app.userbadge.UserBadgeMapper
import app.userbadge.UserBadgeRepoImpl
import app.video.remote.VideoRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import competition.api.CompetitionApiImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import notificationsettings.NotificationSettingsMapper
import notificationsettingsapi.NotificationSettingsRemoteSourceImpl
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.ui.explore.model.CardType
import tiktok.video.app.ui.profile.model.ListType
import tiktok.video.app.ui.profile.model.User
import tiktok.video.app.ui.video.model.VideoQuality
import userdao.UserLocalSource
import java.util.concurrent.TimeUnit

/**
 * The repositories and remote sources through the real Retrofit, OkHttp and Moshi stack, set up
 * with AppComponent's values, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private lateinit var server: BackendStandIn
    private lateinit var local: InMemoryUserStore
    /**
     * retrofit is kept so that tests can build further remote sources on the same client,
     * interceptor and authenticator.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var userRepo: UserRepoImpl

    /** The signed-in user's store: the id token, renewed through the sign-in stand-in's form. */
    class InMemoryUserStore(private val server: BackendStandIn) : UserLocalSource {
        /**
         * Tests set uid and token directly. renewals counts only the refreshAndGetToken calls that
         * actually produced a token, so tests can assert how many renewals a call caused.
         */
        var uid: String? = null
        var token: String? = null
        var renewals = 0
        /**
         * getUserFlow returns this same StateFlow, so observers see every setUser and logoutUser.
         */
        private val user = MutableStateFlow<User?>(null)
        override fun getUserFlow() = user
        // Like the app's store: a token only while a user is kept.
        override fun getUserToken() = token.takeIf { user.value != null }
        /**
         * Renewal needs both a uid and a kept user. It then asks the server for a new token for
         * that uid, stores it in token, counts it and returns it. Otherwise it returns null and
         * the count is left as it was.
         */
        override fun refreshAndGetToken() = uid?.takeIf { user.value != null }?.let { renewals++; server.idToken(it).also { fresh -> token = fresh } }
        override fun isGuestLogin() = false
        override fun setUser(user: User) { this.user.value = user }
        override fun setGuestLogin() {}
        /**
         * Logout clears user, token and uid together, so afterwards neither getUserToken nor
         * refreshAndGetToken yields anything.
         */
        override suspend fun logoutUser() { user.value = null; token = null; uid = null }
        override fun getUser() = user.value
        override fun getVideoQuality(): VideoQuality = VideoQuality.AutoQuality
        override fun setVideoQuality(quality: VideoQuality) {}
        override fun isAutoScrollEnabled() = false
        override fun setAutoScroll(enabled: Boolean) {}
        override fun consumeTutorialShown() = false
    }

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        // The server's base URL is published as the backend.baseUrl system property and read back
        // when Retrofit is built, and the fallback applies only when the property is absent.
        // tearDown clears the property again.
        System.setProperty("backend.baseUrl", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        local = InMemoryUserStore(server)
        // repo is a lateinit local captured by lazyRepo, and the lambda runs only when a request
        // needs it, after repo is assigned below. This breaks the cycle between the client, which
        // needs the repository, and the repository, which needs the client.
        lateinit var repo: UserRepoImpl
        val lazyRepo = dagger.Lazy<UserApi> { repo }
        // AppComponent's cases 9, 13, 14, 15, 18 and 19.
        val moshi = Moshi.Builder().add(CardTypeAdapter()).build()
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(lazyRepo, app))
            .authenticator(AuthRequestBuilder(lazyRepo))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .readTimeout(1L, TimeUnit.MINUTES).writeTimeout(1L, TimeUnit.MINUTES).callTimeout(5L, TimeUnit.MINUTES)
            .cache(Cache(app.cacheDir, 10485760L))
            .build()
        retrofit = Retrofit.Builder().client(client)
            .baseUrl(System.getProperty("backend.baseUrl", "https://api.backend.example/api/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        repo = UserRepoImpl(local, UserRemoteSourceImpl(retrofit.create(), retrofit.create()), videoMapper(),
            UserMapper(), CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        userRepo = repo
    }

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("backend.baseUrl")
    }

    private fun videoMapper() = UserMapper().let { VideoMapper(SoundMapper(it), it) }

    /**
     * Gives the store the uid and a token the server issued for it, then logs in. login must store
     * the user, whose copy is returned, and from then on getUserToken returns the token.
     */
    private fun signIn(uid: String, name: String): User = runBlocking {
        local.uid = uid
        local.token = server.idToken(uid)
        userRepo.login(LoginRQ(uid, name, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        userRepo.getCurrentUser()!!
    }

    /**
     * Finds the user's row in the server table by username; it throws NoSuchElementException if
     * there is none and ClassCastException if the id is not an Int.
     */
    private fun userId(name: String) = server.users.first { it["username"] == name }["id"] as Int

    // ---- user repository

    @Test
    fun loginCreatesTheUserAndFollowsChangeTheirLists() = runBlocking {
        // Usernames come from the lowercased name, so "Dana" becomes "dana".
        val me = signIn("uid-dana", "Dana")
        assertEquals("dana", me.username)
        val alice = userId("alice")
        assertTrue(userRepo.followUser(alice).isSuccessful)
        // After following alice, me must appear on alice's FOLLOWER page and alice's profile must
        // show following; unfollowing must clear that flag.
        val followers = userRepo.getUserListPage(alice, ListType.FOLLOWER)
        assertTrue(followers.items.any { it.id == me.id })
        assertTrue(userRepo.getUserByUsername("alice").following)
        assertTrue(userRepo.unfollowUser(alice).isSuccessful)
        assertFalse(userRepo.getUserById(alice).following)
    }

    @Test
    fun aRefusedTokenIsRenewedOnceAndTheCallRepeated() = runBlocking {
        signIn("uid-erin", "Erin")
        // The token is swapped for one whose time argument lies two hours before now. The server
        // refuses it, the authenticator renews once (renewals becomes 1), and the repeated follow
        // must succeed, which the stored follows pair confirms.
        local.token = server.idToken("uid-erin", System.currentTimeMillis() - 2 * 3_600_000L)
        assertTrue(userRepo.followUser(userId("bob")).isSuccessful)
        assertEquals(1, local.renewals)
        assertTrue(server.follows.contains(userId("erin") to userId("bob")))
        // a renewed token that is refused as well gives the refusal back, renewed no more than once
        val alice = userId("alice")
        // Erin's row is removed while holding the server's lock. The next follow is then refused
        // both before and after its single renewal, and renewals ends at 2.
        synchronized(server) { server.users.removeIf { it["uid"] == "uid-erin" } }
        assertFalse(userRepo.followUser(alice).isSuccessful)
        assertEquals(2, local.renewals)
    }

    @Test
    fun aGuestGetsTheHttpErrorAsResult() = runBlocking {
        // No token and none to renew: the 401 comes back as an unsuccessful response.
        val follows = server.follows.size
        assertFalse(userRepo.followUser(userId("alice")).isSuccessful)
        assertEquals(follows, server.follows.size)
        assertEquals(0, local.renewals)
    }

    @Test
    fun aTakenUsernameIsReportedAndOtherFailuresAreNot() = runBlocking {
        val me = signIn("uid-finn", "Finn")
        // A taken username must surface as IllegalAccessException carrying the server's message;
        // fail() catches the case where the call returns normally.
        try {
            userRepo.updateProfile(me.id, "alice", "Finn", "", "")
            fail()
        } catch (e: IllegalAccessException) {
            assertEquals("Username already taken. Please try another username!", e.message)
        }
        // A free name is accepted and comes back as the updated user's username.
        assertEquals("finn2", userRepo.updateProfile(me.id, "finn2", "Finn", "", "").username)
        // Deleting someone else's account (blockUser): the refusal is a plain failure and the
        // session stays.
        assertFalse(userRepo.deleteAccount(userId("bob")))
        assertTrue(userRepo.getCurrentUser() != null)
    }

    @Test
    fun chosenCategoriesComeBackChecked() = runBlocking {
        signIn("uid-cody", "Cody")
        // isFollowed is the repository's name for saving the chosen categories.
        assertTrue(userRepo.isFollowed("2,3"))
        // The comma-separated ids "2,3" must come back as exactly the checked categories, in the
        // order [2, 3].
        assertEquals(listOf(2, 3), userRepo.getCategories().items.filter { it.isChecked }.map { it.id })
    }

    @Test
    fun pagesFollowTheirNextPageUrl() = runBlocking {
        signIn("uid-gus", "Gus")
        val remote = VideoRemoteSourceImpl(retrofit.create())
        // Twelve uploads against a page size of 10: the first page has total 12, 10 items and a
        // nextPageUrl. Following that URL gives the remaining 2 items, and the last page has no
        // next URL.
        repeat(12) { i ->
            remote.uploadVideo(mapOf("description" to "clip $i #gus".toRequestBody()),
                MultipartBody.Part.createFormData("video", "clip$i.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType())))
        }
        val first = userRepo.getUserVideos(userId("gus"))
        assertEquals(12, first.total)
        assertEquals(10, first.items.size)
        // searchVideos takes a full URL, which lets it load a page straight from its nextPageUrl.
        val second = userRepo.searchVideos(first.nextPageUrl!!)
        assertEquals(2, second.items.size)
        assertNull(second.nextPageUrl)
    }

    // ---- video remote source

    @Test
    fun likesCommentsAndRepliesAreCounted() = runBlocking {
        signIn("uid-hana", "Hana")
        val remote = VideoRemoteSourceImpl(retrofit.create())
        val video = remote.getTrendingVideos().items.first()
        assertTrue(remote.likeVideo(video.id).isSuccessful)
        // A comment and a reply each add one to commentsCount, so the count rises by 2. The @alice
        // mention must leave a notification row for alice with type 3.
        val comment = remote.postComment(video.id, "Hello @alice")
        remote.replyToComment(comment.id, "again")
        val reloaded = remote.getVideo(video.id)
        assertTrue(reloaded.liked)
        assertEquals(video.likesCount + 1, reloaded.likesCount)
        assertEquals(video.commentsCount + 2, reloaded.commentsCount)
        assertEquals(listOf("again"), remote.getChildComments(comment.id).items.map { it.body })
        assertTrue(server.notifications.any { it["user_id"] == userId("alice") && it["type"] == 3 })
        // The uploaded file is served back at the URL the backend answers.
        val uploaded = remote.uploadVideo(emptyMap(), MultipartBody.Part.createFormData("video", "v.mp4", "abc".toRequestBody()))
        assertEquals("abc", OkHttpClient().newCall(okhttp3.Request.Builder().url(uploaded.url).build()).execute().body!!.string())
    }

    // ---- sound, competition, hashtag, explore

    @Test
    fun soundActionsAndSoundVideos() = runBlocking {
        signIn("uid-ivy", "Ivy")
        val sounds = SoundRepositoryImpl(retrofit.create())
        // Liking a sound must mark it liked and make it the only entry in the new user's "liked"
        // list. Its "Popular" videos must all carry its soundId.
        val sound = sounds.fetchSoundsByType("trending").items.first()
        assertTrue(sounds.performSoundAction(sound.id, "like").isSuccessful)
        assertTrue(sounds.fetchSound(sound.id).liked)
        assertEquals(listOf(sound.id), sounds.fetchSoundsByType("liked").items.map { it.id })
        assertTrue(sounds.fetchSoundVideos(sound.id, "Popular").items.all { it.soundId == sound.id })
    }

    @Test
    fun competitionAndHashtagVideosComeFromTheTag() = runBlocking {
        // These reads run without signIn. The competition's hashtag ties them together: looking
        // the tag up by its text gives the same id, and the "latest" videos for it number exactly
        // videoCount, each with the tag in its description.
        val competition = CompetitionApiImpl(retrofit.create()).fetchCompetition(server.competitions.first()["id"] as Int)
        val tag = competition.hashtag!!
        val hashtags = HashtagRemoteSourceImpl(retrofit.create())
        assertEquals(tag.id, hashtags.getHashtagDetails(tag.tag).id)
        val videos = hashtags.getVideosByHashtagAndType(tag.id, "latest").items
        assertEquals(competition.videoCount, videos.size)
        assertTrue(videos.all { it.description!!.contains(tag.tag) })
    }

    @Test
    fun exploreCardsAreMappedWithTheirType() = runBlocking {
        // The explore data must hold three cards in the order POSTER, CIRCLE, PORTRAIT, and none
        // may be empty.
        val explore = ExploreRepoImpl(ExploreRepository(retrofit.create()), ExploreMapper(CardMapper(CardItemMapper()))).getExploreData()
        assertEquals(listOf(CardType.POSTER, CardType.CIRCLE, CardType.PORTRAIT), explore.cards.map { it.type })
        assertTrue(explore.cards.all { it.cardItems.isNotEmpty() })
    }

    // ---- badges and settings

    @Test
    fun badgeUploadNeedsASignedInUser() = runBlocking {
        // Without signing in, the configurations come back with 2 items and
        // paginateBadgeList(null) returns null. The upload returns false for a guest and true once
        // signed in, leaving exactly one application row with badge_id "1".
        val badges = UserBadgeRepoImpl(userbadge.api.BadgeApiImpl(retrofit.create()), UserBadgeMapper())
        assertEquals(2, badges.fetchUserBadgeConfigurations()!!.items.size)
        assertNull(badges.paginateBadgeList(null))
        val form = mapOf("badge_id" to "1".toRequestBody())
        val file = MultipartBody.Part.createFormData("document", "id.png", ByteArray(10).toRequestBody())
        assertFalse(badges.uploadBadgeDocument(form, file))
        signIn("uid-jo", "Jo")
        assertTrue(badges.uploadBadgeDocument(form, file))
        assertEquals("1", server.badgeApplications.single()["badge_id"])
    }

    @Test
    fun notificationSettingsAreSavedAndMuteNotifications() = runBlocking {
        signIn("uid-kim", "Kim")
        // Settings are per user: turning likes off for kim is read back as off, and when lee later
        // likes kim's video no notification is recorded for kim.
        val settings = NotificationSettingsRemoteSourceImpl(retrofit.create(), NotificationSettingsMapper())
        assertTrue(settings.getNotificationSettings().likes)
        assertFalse(settings.updateSettings(mapOf("likes" to false)).likes)
        assertFalse(settings.getNotificationSettings().likes)
        // Changing the first video's owner in the server table gives kim a video without uploading
        // one.
        val mine = server.videos.first()
        mine["user_id"] = userId("kim")
        // Signing in as lee replaces the store's uid and token, so the like is sent as lee.
        signIn("uid-lee", "Lee")
        VideoRemoteSourceImpl(retrofit.create()).likeVideo(mine["id"] as Int)
        assertTrue(server.notifications.none { it["user_id"] == userId("kim") })
    }
}
