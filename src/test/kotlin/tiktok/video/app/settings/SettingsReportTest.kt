/*
 * Drives settings-related repositories and view models against a locally started BackendStandIn,
 * over real Retrofit and OkHttp clients. Each test then checks both the view-model state and the
 * collections the server recorded. setUp builds one Retrofit instance whose client adds auth
 * headers through AuthHeaderInterceptor. It also builds a UserRepoImpl over an InMemoryUserStore
 * tied to the same server, and every test reuses that pair. Tests that need a user call signIn
 * first, which seeds the store's uid and token before logging in. Work launched in viewModelScope
 * is posted to Robolectric's paused main looper, so awaitMain drains it repeatedly until a
 * condition holds.
 */
package tiktok.video.app.settings

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.blockedusers.LoadBlockedUsersCoroutine
import app.blockedusers.LoadBlockedUsersResultHandler
import app.blockedusers.UnblockUserCoroutine
import app.blockedusers.UnblockUserResultHandler
import app.country.CountryCodeMapper
import app.flow.resourceFlow
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.report.api.ReportRepository
import app.report.repo.ReportMapper
import app.report.repo.ReportRepoImpl
import app.report.ui.submitReportCall
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import backend.BackendStandIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notificationsettings.NotificationSettingsMapper
import notificationsettings.NotificationSettingsRepoImpl
import notificationsettingsapi.NotificationSettingsRemoteSourceImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reportproblem.SubmitReportJob
import reportproblem.SubmitReportResultHandler
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.user.remote.model.LoginRQ
import tiktok.video.app.network.NetworkLayerTest.InMemoryUserStore
import tiktok.video.app.ui.report.ReportViewModel
import tiktok.video.app.ui.report.model.ReportType
import tiktok.video.app.ui.settings.SettingsViewModel
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel
import java.io.File

/** Notification settings, blocked users and reports against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsReportTest {
    /**
     * A fresh server is started for every test and closed in tearDown, so server collections never
     * carry over between tests.
     */
    private lateinit var server: BackendStandIn
    private lateinit var local: InMemoryUserStore
    private lateinit var repo: UserRepoImpl
    private lateinit var retrofit: Retrofit
    /**
     * A getter, so each read asks Robolectric for the current test's Application instead of
     * keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        local = InMemoryUserStore(server)
        // The interceptor gets repo through a dagger.Lazy whose lambda reads the lateinit field
        // only when invoked. That is why the client can be built before repo is assigned below;
        // resolving it during construction would throw UninitializedPropertyAccessException.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app)).build()
        retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create()).build()
        // The UserMapper created inside let feeds both SoundMapper and VideoMapper, while a
        // second, separate UserMapper goes in as the user mapper argument.
        repo = UserRepoImpl(local, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
            UserMapper().let { VideoMapper(SoundMapper(it), it) }, UserMapper(), CategoryMapper(), LanguageMapper(), CountryCodeMapper())
    }

    @After
    fun tearDown() = server.close()

    /**
     * Points the in-memory store at uid with a server-issued token before login, so the login
     * request is authenticated as that user. Returns the signed-in user, and the !! fails with
     * NullPointerException if login left none.
     */
    private fun signIn(uid: String, name: String) = runBlocking {
        local.uid = uid
        local.token = server.idToken(uid)
        repo.login(LoginRQ(uid, name, null, null, null, true, "device-1", "android", "maker",
            "product", "model", "android", "15", 85, "google", null))
        repo.getCurrentUser()!!
    }

    /**
     * Looks up a seeded user's id by username; first throws NoSuchElementException when no user
     * has that name, and the cast expects the id to be stored as an Int.
     */
    private fun userId(name: String) = server.users.first { it["username"] == name }["id"] as Int

    /**
     * Polls at most 3000 times with 10 ms sleeps, about 30 seconds plus idle time, and drains
     * queued main-looper work before each check. The sleep lets OkHttp's background threads answer
     * between drains. Throws AssertionError if done never turns true.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    /**
     * Built anew on each call over the shared retrofit, so two calls give two independent
     * repositories.
     */
    private fun reportRepo() = ReportRepoImpl(ReportRepository(retrofit.create()), ReportMapper())

    @Test
    fun notificationSettingsSaveOnlyTheChangedSwitchAndAGuestGetsAnError() = runBlocking {
        val settings = NotificationSettingsRepoImpl(NotificationSettingsRemoteSourceImpl(retrofit.create(), NotificationSettingsMapper()))
        // Before any sign-in the update carries no user, and the repository reports ERROR inside
        // the returned resource instead of throwing.
        assertEquals(Status.ERROR, settings.updateSettings(mapOf("likes" to false)).status)

        signIn("uid-nora", "Nora")
        // The new user starts with likes on, so reading false later proves the change took effect.
        assertTrue(settings.getNotificationSettings().likes)
        val saved = settings.updateSettings(mapOf("likes" to false))
        assertEquals(Status.SUCCESS, saved.status)
        // Only likes was sent, so comments staying true shows the update changes just the given
        // switch.
        assertFalse(saved.data!!.likes)
        assertTrue(saved.data!!.comments)
        // A second read after the save confirms the server stored the value, not only that the
        // update response echoed it.
        assertFalse(settings.getNotificationSettings().likes)
    }

    @Test
    fun blockedUsersPageListsTheBlockedAndUnblockRemovesTheBlock() {
        val me = signIn("uid-bea", "Bea")
        val bob = userId("bob")
        // The block goes straight into the server's set as a (blocker, blocked) pair, with no
        // block request made.
        server.blocks.add(me.id to bob)
        val vm = ListBlockedUserViewModel(repo, app)
        // resourceFlow wraps the load in loading and result emissions, and the handler copies each
        // one into vm. launchIn starts it in viewModelScope, so results arrive only once the main
        // looper is drained.
        resourceFlow(LoadBlockedUsersCoroutine(vm)::invoke).onEach(LoadBlockedUsersResultHandler(vm)::invoke).launchIn(vm.viewModelScope)
        awaitMain { vm.mutableUsers.value.isNotEmpty() }
        assertEquals(listOf("bob"), vm.mutableUsers.value.map { it.username })
        assertEquals(Status.SUCCESS, vm.getLoadingStatus())

        resourceFlow(UnblockUserCoroutine(vm, bob)::invoke).onEach(UnblockUserResultHandler(vm)::invoke).launchIn(vm.viewModelScope)
        // Both conditions are awaited, because the server-side removal alone would not show that
        // the result handler ran.
        awaitMain { server.blocks.isEmpty() && vm.getLoadingStatus() == Status.SUCCESS }
    }

    @Test
    fun reportReasonsLoadForTheTypeAndTheChosenReasonIsSubmitted() {
        signIn("uid-rae", "Rae")
        val vm = ReportViewModel(reportRepo(), repo, app)
        // Fetching starts before any collector is attached; awaitMain below waits until the
        // reasons have arrived.
        vm.fetchReportReasons(ReportType.VIDEO)
        vm.viewModelScope.launch { vm.reasons.collect {} }
        awaitMain { vm.reasons.value.isNotEmpty() }
        vm.reportType = ReportType.VIDEO
        // Index 1 needs the server to offer at least two VIDEO reasons, while awaitMain only waits
        // for one.
        vm.selectedReason = vm.reasons.value[1]
        vm.selectedIndex = 1
        // submitReportCall is suspending, so runBlocking waits for its boolean result.
        assertTrue(runBlocking { vm.submitReportCall("bad video", "rae@example.com", "") })
        // single fails if no report, or more than one, reached the server.
        val sent = server.reports.single() as Map<*, *>
        // Matches by value instead of by key, so the assertion holds whatever field name the
        // request body uses for the reason.
        assertEquals(vm.reasons.value[1].reason, sent.values.first { it == vm.reasons.value[1].reason })
        assertEquals("bad video", sent.values.first { it == "bad video" })
    }

    @Test
    fun reportAProblemSendsLogAndAttachmentThenClearsThem() {
        signIn("uid-pat", "Pat")
        val vm = ReportAProblemViewModel(reportRepo(), app)
        // Problem types come from a separate repository and go straight into state, skipping the
        // view model's own loading; first() needs at least one type.
        vm.problemTypesState.value = runBlocking { reportRepo().getProblemTypeList() }
        vm.selectedProblemType = vm.problemTypesState.value.first()
        vm.description = "The feed froze"
        vm.contactInfo = "pat@example.com"
        // A three-byte file is enough to attach; the test looks for its name in the upload, not
        // for its bytes.
        val shot = File(app.filesDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.imageUriState.value = listOf(Uri.fromFile(shot))
        val log = File(app.filesDir, "log.txt").apply { writeText("log line") }
        // copy starts absent; the job writes the log copy here, and after success it must be gone
        // again.
        val copy = File(app.cacheDir, "log.txt")
        val docs = ArrayList<File>()
        val handler = SubmitReportResultHandler(vm, copy, log, docs)
        // The handler is called through a lambda for every emission, loading included, on the main
        // looper.
        resourceFlow(SubmitReportJob(vm, true, false, log, copy, docs)::invoke).onEach { handler(it) }.launchIn(vm.viewModelScope)
        awaitMain { vm.submitResultState.value.status == Status.SUCCESS }

        // The upload is stored under a key beginning with "report-", and single requires exactly
        // one such file; its bytes are read as text so the fields can be searched.
        val sent = String(server.files.entries.single { it.key.startsWith("report-") }.value)
        listOf("pat@example.com", "The feed froze", "log line", "shot.png", "type_id").forEach { assertTrue(it, it in sent) }
        // After success the log is emptied but kept, the cache copy is removed and every gathered
        // document is deleted.
        assertEquals("", log.readText())
        assertFalse(copy.exists())
        assertTrue(docs.none { it.exists() })
    }

    @Test
    fun deletingTheAccountRemovesItOnTheBackendSignsOutAndReportsSuccess() {
        val me = signIn("uid-dee", "Dee")
        val vm = SettingsViewModel(repo, app)
        val states = mutableListOf<Status>()
        // The collector starts before deleteUser, so the LOADING emission is not missed.
        vm.viewModelScope.launch { vm.loadState.collect { states.add(it.status) } }
        vm.deleteUser(vm.user!!.id).launchIn(vm.viewModelScope)
        awaitMain { Status.SUCCESS in states }
        // Exactly two states in order, so there is no ERROR and no repeated LOADING.
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), states)
        assertTrue(server.users.none { it["id"] == me.id })
        // After deletion the repository has no current user, so the delete also signs out locally.
        assertEquals(null, repo.getCurrentUser())
    }
}
