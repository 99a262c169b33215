/*
 * Drives LoginViewModel from a Firebase sign-in through confirmLogin against a BackendStandIn
 * server started for each test, then checks what UserRepoImpl keeps and which analytics events
 * were sent. setUp wires a Retrofit and OkHttp client whose AuthHeaderInterceptor reaches the same
 * repository through a lazy reference. An InMemoryUserStore holds the uid and token that the tests
 * copy by hand from the signed-in Firebase user. View model results arrive on the main looper, so
 * awaitMain drains that looper and polls until a value shows up.
 */
package tiktok.video.app.login

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tiktok.video.app.data.core.Resource
import tiktok.video.app.data.core.Status
import tiktok.video.app.network.NetworkLayerTest.InMemoryUserStore
import tiktok.video.app.ui.login.LoginViewModel
import app.country.CountryCodeMapper
import app.flow.resourceFlow
import app.login.callbacks.FetchSuggestion
import app.login.callbacks.FetchUser
import app.login.callbacks.FetchUserResult
import tiktok.video.app.ui.profile.model.User
import app.login.callbacks.FetchSuggestionResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mapper.VideoMapper
import app.network.auth.AuthHeaderInterceptor
import app.user.data.UserApi
import app.user.data.UserMapper
import app.user.data.UserRepoImpl
import app.user.remote.CategoryMapper
import app.user.remote.LanguageMapper
import app.user.remote.UserRemoteSourceImpl
import backend.BackendStandIn
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import sound.repository.SoundMapper

/** The login view model against the sign-in stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {
    /**
     * Only event names are kept and bundles are dropped, so tests compare the ordered list of
     * names, for example exactly ["LOGGED_IN"] after one successful login.
     */
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsEventSender {
        override fun sendAnalytics(eventName: String, bundle: Bundle) { events += eventName }
    }

    private lateinit var server: BackendStandIn
    private lateinit var local: InMemoryUserStore
    private lateinit var repo: UserRepoImpl
    private lateinit var vm: LoginViewModel

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        local = InMemoryUserStore(server)
        val app = RuntimeEnvironment.getApplication()
        // The interceptor gets the repository through dagger.Lazy because repo is only assigned
        // below; the lambda reads repo when a request runs, which is after setUp has finished.
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(dagger.Lazy<UserApi> { repo }, app)).build()
        val retrofit = Retrofit.Builder().client(client).baseUrl(server.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create()).build()
        // VideoMapper and its SoundMapper share one UserMapper instance, while UserRepoImpl
        // receives a second, separate UserMapper.
        repo = UserRepoImpl(local, UserRemoteSourceImpl(retrofit.create(), retrofit.create()),
        UserMapper().let { VideoMapper(SoundMapper(it), it) }, UserMapper(), CategoryMapper(), LanguageMapper(), CountryCodeMapper())
        vm = LoginViewModel(repo, analytics, app)
        // Puts a fixed ANDROID_ID into Robolectric's settings store for any code that reads the
        // device id during login.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = server.close()

    /**
     * Runs up to 3000 rounds, each draining the main looper's pending tasks and then calling get,
     * with a 10 ms sleep between rounds, so it gives up after roughly 30 seconds with "nothing
     * arrived". The first non-null value returns at once, so callers express "not ready yet" as
     * null, for example through takeIf or ifEmpty.
     */
    private fun <T> awaitMain(get: () -> T?): T {
        repeat(3000) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(10)
        }
        throw AssertionError("nothing arrived")
    }

    private fun login(name: String): Resource<Boolean> {
        val results = mutableListOf<Resource<Boolean>>()
        // Collection starts on viewModelScope before confirmLogin is called, so the emissions it
        // triggers are gathered; they are delivered only when awaitMain idles the main looper.
        vm.viewModelScope.launch { vm.loginResult.collect { results += it } }
        vm.confirmLogin(FirebaseAuth.getInstance().currentUser!!, "mobile", name)
        // LOADING emissions are skipped and the last other one is returned, so the caller sees
        // either SUCCESS or ERROR.
        return awaitMain { results.lastOrNull()?.takeIf { it.status != Status.LOADING } }
    }

    @Test
    fun phoneCodeThenConfirmLoginStoresTheSessionAndLogoutClearsIt() {
        // Verification goes through the view model's own callbacks, which must store the
        // verification id that awaitMain waits for; ifEmpty turns the empty id into null.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(vm.firebaseAuth)
            .setPhoneNumber("+44 7700900123").setCallbacks(vm.verificationCallbacks).build())
        awaitMain { vm.verificationId.ifEmpty { null } }
        // The code sent to this number is read from PhoneAuthProvider.SENT_CODES, in place of the
        // code a user would type.
        val code = PhoneAuthProvider.SENT_CODES.getValue("+44 7700900123")
        val user = vm.firebaseAuth.signInWithCredential(PhoneAuthProvider.getCredential(vm.verificationId, code)).result.user!!
        // The store needs the Firebase uid and a fresh id token before confirmLogin, because the
        // backend call is authorised with that token and refreshAndGetToken renews it by uid.
        local.uid = user.uid
        local.token = user.getIdToken(true).result.token

        assertEquals(Status.SUCCESS, login("Dana Phone").status)
        val stored = repo.getCurrentUser()!!
        // The username comes from the display name: "Dana Phone" is stored as "danaphone",
        // lowercased with the space removed.
        assertEquals("+44 7700900123", server.users.first { it["uid"] == user.uid }["phone_number"])
        assertEquals("danaphone", stored.username)
        assertEquals(listOf("LOGGED_IN"), events)

        // clearUser must both drop the stored user and sign out of Firebase, as the two following
        // asserts check.
        runBlocking { repo.clearUser() }
        assertNull(repo.getCurrentUser())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aBackendThatCannotBeReachedFailsTheLoginAndNothingIsStored() {
        vm.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null)).result
        // With the server closed every request fails, and uid and token are never set; the login
        // must end in ERROR, with no stored user and no LOGGED_IN event.
        server.close()
        val result = login("Eve")
        assertEquals(Status.ERROR, result.status)
        assertNull(repo.getCurrentUser())
        assertTrue(events.isEmpty())
    }

    @Test
    fun aNewUserPicksASuggestedUsernameThatConfirmLoginKeeps() {
        val user = vm.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential("google-id-token-2", null)).result.user!!
        local.uid = user.uid
        local.token = user.getIdToken(true).result.token
        // What the display name field does when it loses focus (DisplayNameFocusListener).
        @Suppress("UNCHECKED_CAST")
        resourceFlow(FetchSuggestion(vm, "Dana Lee", null) as suspend () -> Any?)
            .onEach(FetchSuggestionResult(vm, null) as suspend (Resource<Any?>) -> Unit)
            .launchIn(vm.viewModelScope)
        // The suggestion flow fills searchResults, and ifEmpty maps the empty starting list to
        // null so awaitMain keeps waiting. "Dana Lee" must yield "danalee1" through "danalee3".
        val suggestions = awaitMain { vm.searchResults.value.ifEmpty { null } }
        assertEquals(listOf("danalee1", "danalee2", "danalee3"), suggestions)

        // CreateUsernameSubmitClick: the name, then the chosen username as confirmLogin's last argument.
        val results = mutableListOf<Resource<Boolean>>()
        vm.viewModelScope.launch { vm.loginResult.collect { results += it } }
        // The fourth argument is the chosen username; passing suggestions[1] must store "danalee2"
        // rather than a name derived from "Dana Lee".
        vm.confirmLogin(user, "mobile", "Dana Lee", suggestions[1])
        assertEquals(Status.SUCCESS, awaitMain { results.lastOrNull()?.takeIf { it.status != Status.LOADING } }.status)
        assertEquals("danalee2", repo.getCurrentUser()!!.username)
    }

    @Test
    fun afterTheCodeAKnownUserIsSignedInAndANewOneGoesOnToCreateAUsername() {
        val users = mutableListOf<User?>()
        // Every user the lookup reports is recorded, including null for an unknown uid, so the
        // list size counts finished lookups.
        vm.viewModelScope.launch { vm.userState.collect { users += it } }
        // What OtpVerifyListener runs for the signed-in uid.
        fun lookUp(uid: String) {
            // FetchUser and FetchUserResult are cast to the function types that resourceFlow and
            // onEach take; the flow runs on viewModelScope and reports through the view model's
            // userState.
            @Suppress("UNCHECKED_CAST")
            resourceFlow(FetchUser(vm, uid, null) as suspend () -> User)
                .onEach(FetchUserResult(vm, null) as suspend (Resource<User>) -> Unit)
                .launchIn(vm.viewModelScope)
        }
        // A uid the backend has never seen must produce a null user and nothing stored.
        lookUp("phone-447700900999")
        awaitMain { users.takeIf { it.size == 1 } }
        assertNull(users[0])
        assertNull(repo.getCurrentUser())

        // repo.login registers this uid on the backend, and clearUser then empties the local
        // state, so the second lookup has to fetch the user again; "finn" must then be both
        // reported and kept.
        local.token = server.idToken("phone-447700900999")
        runBlocking { repo.login(tiktok.video.app.data.user.remote.model.LoginRQ("phone-447700900999", "Finn",
            null, "+44 7700900999", null, false, "device-1", "Mobile", "m", "p", "m", "Android", "15", 85, "mobile", null)) }
        runBlocking { repo.clearUser() }
        lookUp("phone-447700900999")
        awaitMain { users.takeIf { it.size == 2 } }
        assertEquals("finn", users[1]!!.username)
        assertEquals("finn", repo.getCurrentUser()!!.username)
    }
}
