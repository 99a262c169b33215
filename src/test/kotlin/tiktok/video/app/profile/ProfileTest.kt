/*
 * Tests the profile-related view models and adapters below the UI. setUp wires a UserRepoImpl and
 * a UserBadgeRepoImpl over one Retrofit client to a fresh BackendStandIn server and logs a seeded
 * user in. Tests call view model methods, or bind adapters into a hand-measured RecyclerView, then
 * check both the resulting state and the server's stored rows. waitFor pumps the main looper until
 * a condition holds, so results the view models post there get delivered.
 */
package tiktok.video.app.profile

import tiktok.video.app.network.NetworkLayerTest
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserItemBinding
import app.profile.adapter.UserListAdapter
import ol.UserAction
import app.country.CountryCodeMapper
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import tiktok.video.app.data.user.remote.model.LoginRQ
import app.userbadge.UserBadgeMapper
import app.userbadge.UserBadgeRepoImpl
import tiktok.video.app.R
import tiktok.video.app.data.core.CountryCode
import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailViewModel
import tiktok.video.app.ui.profile.edit.EditProfileViewModel
import tiktok.video.app.ui.profile.model.ListType
import app.injection.followUserCoroutine
import app.databinding.VideoCardBinding
import app.analytics.AnalyticsEventSender
import app.mapper.VideoService
import app.profile.FollowUserCoroutine
import app.profile.UnfollowUserCoroutine
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import tiktok.video.app.ui.profile.ProfileViewModel
import tiktok.video.app.ui.profile.adapter.VideoThumbAdapter
import tiktok.video.app.ui.userlist.UserListViewModel
import tiktok.video.app.ui.userbadge.UserBadgeViewModel
import tiktok.video.app.data.core.Status
import java.io.File

/** The profile view models against the backend stand-in, through the real user repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileTest {
    private lateinit var server: BackendStandIn
    private lateinit var repo: UserRepoImpl
    private lateinit var badgeRepo: UserBadgeRepoImpl
    /**
     * Read on each access, so it always returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        val store = NetworkLayerTest.InMemoryUserStore(server)
        // self is assigned only once repo exists. The interceptor's lazy lambda reads it only when
        // a request is made, which breaks the cycle between the client and the repository.
        lateinit var self: UserApi
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { self }, app)).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val userMapper = UserMapper()
        repo = UserRepoImpl(store, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            VideoMapper(SoundMapper(userMapper), userMapper), userMapper, CategoryMapper(), LanguageMapper(),
            CountryCodeMapper())
        self = repo
        // The badge repository shares the same authenticated Retrofit client.
        badgeRepo = UserBadgeRepoImpl(userbadge.api.BadgeApiImpl(retrofit.create()), UserBadgeMapper())
        // The uid and token are placed in the store before login so the login request carries
        // them.
        store.uid = "uid-dana"
        store.token = server.idToken("uid-dana")
        runBlocking {
            repo.login(LoginRQ("uid-dana", "Dana", null, null, null, true, "device-1", "android", "maker",
                "product", "model", "android", "15", 85, "google", null))
        }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Waits up to 30 s, idling the main looper every 20 ms. The final assertTrue evaluates the
     * condition once more and fails the test if it still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The raw server row for the signed-in user, used to check what the backend stored.
     */
    private fun me() = server.users.first { it["username"] == "dana" }

    /**
     * A 64-byte file in the cache directory with the given name, used as an image to upload.
     */
    private fun picture(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

    @Test
    fun editProfileUploadsThePictureAndTheCoverEachToItsOwnField() {
        val model = EditProfileViewModel(repo, app)
        val pictureBefore = me()["profile_pic"]
        // The screen collects the user; a state flow shared while subscribed updates only then.
        model.viewModelScope.launch { model.user.collect {} }

        // Changing the cover must fill only cover_image, leave profile_pic as it was, and update
        // the repository's current user.
        model.updateCoverPicture(picture("cover.png"))
        waitFor { model.user.value?.coverImage != null }
        assertTrue((me()["cover_image"] as String).endsWith("cover.png"))
        assertEquals(pictureBefore, me()["profile_pic"])
        assertEquals(me()["cover_image"], repo.getCurrentUser()?.coverImage)

        model.updateProfilePicture(picture("face.png"))
        // The picture update is awaited until the view model's user shows a different profilePic.
        waitFor { model.user.value?.profilePic != pictureBefore }
        assertTrue((me()["profile_pic"] as String).endsWith("face.png"))
        assertEquals(me()["profile_pic"], model.user.value?.profilePic)
        // After both uploads, the two fields must hold different URLs.
        assertNotEquals(me()["profile_pic"], me()["cover_image"])
    }

    @Test
    fun aUserRowShowsNameHandleAndTheBadgeOnlyForAMarkedUser() {
        val dana = repo.getCurrentUser()!!
        // The binding is built over the inflated item_user root. executePendingBindings applies
        // setUser at once instead of on the next frame.
        val row = UserItemBinding(null, LayoutInflater.from(app).inflate(R.layout.item_user, null))
        row.setUser(dana.copy(displayName = "Dana D", verified = false, popular = false, original = false))
        row.executePendingBindings()
        assertEquals("Dana D", row.userName.text.toString())
        assertEquals("@dana", row.userWatermark.text.toString())
        // The verified mark stays hidden when verified, popular and original are all false, and
        // appears when only verified is true.
        assertEquals(View.GONE, row.userVerified.visibility)

        row.setUser(dana.copy(verified = true, popular = false, original = false))
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.userVerified.visibility)
    }

    @Test
    fun theFollowerListOffersFollowOnlyForUsersNotFollowedAndReportsTheTap() {
        // The signed-in user follows one seeded user first, then fetches that user again so the
        // list item carries following = true.
        val alice = runBlocking { repo.followUser(repo.getUserByUsername("alice").id); repo.getUserByUsername("alice") }
        val list = listOf(alice, runBlocking { repo.getUserByUsername("bob") })
        val adapter = UserListAdapter()
        val taps = mutableListOf<Pair<UserAction, Int>>()
        // Records each reported action together with the user id.
        adapter.onItemAction = { action, user, _ -> taps.add(action to user.id) }
        val recycler = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        // The recycler is given a parent and measured and laid out by hand at 720 by 1280, so view
        // holders exist without an activity.
        FrameLayout(app).addView(recycler)
        adapter.attachRecyclerView(recycler)
        adapter.submitList(list)
        waitFor { adapter.currentList.size == list.size }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 720, 1280)

        val rows = list.indices.map { (recycler.findViewHolderForAdapterPosition(it) as app.ui.feed.BindingViewHolder<*>).binding as UserItemBinding }
        list.forEachIndexed { i, user ->
            assertEquals(if (user.following) View.GONE else View.VISIBLE, rows[i].followBtn.visibility)
        }
        // The row whose follow button is shown.
        val other = list.indexOfFirst { !it.following }
        rows[other].followBtn.performClick()
        rows[other].root.performClick()
        // The follow button's tap is expected to be reported as ProfileClick and the row's tap as
        // RetryClick, in that order.
        assertEquals(listOf(UserAction.ProfileClick to list[other].id, UserAction.RetryClick to list[other].id), taps)
    }

    @Test
    fun theBadgeFormStartsFromTheSignedInUserAndMergesCountryPagesOnce() {
        val model = UserBadgeDetailViewModel(badgeRepo, repo, app)
        // The username starts from the signed-in user.
        assertEquals("dana", model.username.value)
        model.viewModelScope.launch { model.countries.collect {} }
        val india = CountryCode("India", "+91", "IN", null)
        UserBadgeDetailViewModel.addDistinctCountries(model, listOf(india, CountryCode("Kenya", "+254", "KE", null)))
        // The second batch repeats India's entry under another name and adds Peru. Only three
        // countries remain, with the first name kept.
        UserBadgeDetailViewModel.addDistinctCountries(model, listOf(india.copy(name = "India (again)"), CountryCode("Peru", "+51", "PE", null)))
        waitFor { model.countries.value.size == 3 }
        assertEquals(listOf("India", "Kenya", "Peru"), model.countries.value.map { it.name })
    }

    @Test
    fun theFollowerListPagesWithoutRepeatsAndShowsAFollowOnceTheBackendAgrees() {
        val danaId = me()["id"] as Int
        val alice = server.users.first { it["username"] == "alice" }
        // Adds 13 followers of the signed-in user, ids 500 to 512, each copied from a seeded user
        // with its own uid and username.
        repeat(13) { i ->
            server.users.add(HashMap(alice).apply { put("id", 500 + i); put("uid", "fan-$i"); put("username", "fan$i") })
            server.follows.add(500 + i to danaId)
        }
        val model = UserListViewModel(repo, app)
        model.setArgs(ListType.FOLLOWER, danaId)
        waitFor { model.status == Status.SUCCESS }
        // The first page holds ten of the thirteen followers.
        assertEquals(10, model.users.value.size)

        model.loadMore()
        waitFor { model.users.value.size == 13 }
        // A further loadMore after the last page adds nothing, and all thirteen usernames appear
        // exactly once.
        model.loadMore()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((0 until 13).map { "fan$it" }.sorted(), model.users.value.map { it.username }.sorted())

        val fan = model.users.value.first { it.username == "fan3" }
        // The follow goes to the server first; markFollowed then sets the list item's following
        // flag.
        assertTrue(runBlocking { followUserCoroutine(model, fan.id) })
        model.markFollowed(fan.id)
        assertTrue(model.users.value.first { it.id == fan.id }.following)
        assertTrue((danaId to fan.id) in server.follows)
    }

    @Test
    fun theBadgeListLoadsFromTheBackendAndAnUnreachableBackendShowsTheError() {
        // The view model is created, then loadData is called right away.
        val model = UserBadgeViewModel(badgeRepo, app).apply { loadData() }  // the screen loads it as its view is made
        waitFor { model.loadingStatus == Status.SUCCESS }
        // The server offers two badges, listed in this order.
        assertEquals(listOf("Creator", "Verified"), model.badges.value.map { it.name })

        // The same list from a backend that is gone ends in the error state.
        val gone = BackendStandIn().start().apply { close() }
        // A server started and closed at once gives a base URL where the load must fail.
        val offline = UserBadgeViewModel(UserBadgeRepoImpl(userbadge.api.BadgeApiImpl(Retrofit.Builder().baseUrl(gone.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create()), UserBadgeMapper()), app)
        offline.loadData()
        waitFor { offline.loadingStatus == Status.ERROR }
        // On error the badge list stays empty.
        assertTrue(offline.badges.value.isEmpty())
    }

    @Test
    fun theThumbnailGridMarksPrivateVideosOnlyWithItsOptionsAndReportsWhichPartWasTapped() {
        val videos = runBlocking { repo.getUserVideos(repo.getUserByUsername("alice").id).items }
        // The first video is marked private and the second public.
        val list = listOf(videos[0].copy(isPrivate = true), videos[1].copy(isPrivate = false))
        val taps = mutableListOf<Pair<VideoThumbAdapter.Action, Int>>()
        // Builds a fresh adapter and a measured recycler for the same two videos, returning each
        // row's binding.
        fun grid(showMoreOption: Boolean): List<VideoCardBinding> {
            val adapter = VideoThumbAdapter(showMoreOption).apply { actionListener = { action, video, _ -> taps.add(action to video.id) } }
            // The cards are Material views, which the app's Material theme makes inflatable.
            val themed = android.view.ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            val recycler = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed) }
            FrameLayout(themed).addView(recycler)
            adapter.attachRecyclerView(recycler)
            adapter.submitList(list)
            waitFor { adapter.currentList.size == list.size }
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 720, 1280)
            return list.indices.map { (recycler.findViewHolderForAdapterPosition(it) as app.ui.feed.BindingViewHolder<*>).binding as VideoCardBinding }
        }

        val own = grid(showMoreOption = true)
        // With the options shown, only the private video carries the private mark, and the public
        // one still has its more button.
        assertEquals(listOf(View.VISIBLE, View.GONE), own.map { it.ivPrivate.visibility })
        assertEquals(View.VISIBLE, own[1].btnMoreOption.visibility)
        own[0].btnMoreOption.performClick()
        own[1].root.performClick()
        // The more button is reported as MORE_OPTION and a tap on the card as VIDEO, each with the
        // video's id.
        assertEquals(listOf(VideoThumbAdapter.Action.MORE_OPTION to list[0].id, VideoThumbAdapter.Action.VIDEO to list[1].id), taps)

        val someoneElses = grid(showMoreOption = false)
        // Without the options, neither the private mark nor the more button is shown, even on the
        // private video.
        assertEquals(View.GONE, someoneElses[0].ivPrivate.visibility)
        assertEquals(View.GONE, someoneElses[0].btnMoreOption.visibility)
    }

    @Test
    fun followingAndUnfollowingFromAProfileReachesTheBackendAndMovesItsFollowerCount() {
        // The profile screen only asks VideoService for the current upload here.
        val videos = java.lang.reflect.Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, _ ->
            if (method.name == "observeCurrentUploads") MutableStateFlow(null) else error("not used: ${method.name}")
        } as VideoService
        // A sender that drops every event.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: android.os.Bundle) {}
        }
        val model = ProfileViewModel(repo, videos, SavedStateHandle(), analytics, app)
        val bob = runBlocking { repo.getUserByUsername("bob") }
        // updateUser makes the fetched user the profile shown, whose state the follow and unfollow
        // below change.
        model.updateUser(bob)
        val danaId = me()["id"] as Int

        // The follow is sent to the server and moves the shown follower count up by one from the
        // fetched value.
        runBlocking { FollowUserCoroutine(model, bob.id).invoke() }
        assertTrue((danaId to bob.id) in server.follows)
        assertTrue(model.userState.value!!.following)
        assertEquals(bob.followersCount + 1, model.userState.value!!.followersCount)

        // The unfollow removes the pair on the server and brings the count back to the fetched
        // value.
        runBlocking { UnfollowUserCoroutine(model, bob.id).invoke() }
        assertTrue((danaId to bob.id) !in server.follows)
        assertEquals(false, model.userState.value!!.following)
        assertEquals(bob.followersCount, model.userState.value!!.followersCount)
    }
}
