/*
 * Checks the hashtag detail and competition layouts by binding them directly to their view models,
 * with no activity or fragment. The view models reach a locally started BackendStandIn through
 * real Retrofit calls. Each test builds the mapper graph and repository by hand and inflates the
 * layout with the app theme. It gives the binding a lifecycle owner that stays resumed, starts a
 * load, then settles the main looper until the last field is filled. Dependencies that a screen
 * must not use are passed as proxies that fail on any call, and the server is closed in finally so
 * a failed assertion leaves nothing running.
 */
package tiktok.video.app.hashtag

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import app.competition.CompetitionMapper
import app.competition.CompetitionRepoImpl
import app.databinding.CompetitionBinding2
import app.databinding.HashtagBinding2
import app.hashtag.HashtagRepositoryImpl
import app.remote.HashtagRemoteSourceImpl
import app.user.data.UserApi
import app.hashtag.HashTagMapper
import sound.repository.SoundMapper
import app.mapper.VideoMapper
import app.mapper.VideoService
import app.user.data.UserMapper
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import competition.api.CompetitionApiImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import tiktok.video.app.R
import tiktok.video.app.ui.competition.CompetitionViewModel
import tiktok.video.app.ui.competition.loadCompetition
import tiktok.video.app.ui.competition.onCompetitionLoaded
import tiktok.video.app.ui.hashtag.HashtagViewModel

/** The hashtag detail and competition screens, through their view models and bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HashtagScreensTest {

    /**
     * Builds a dynamic proxy whose every method, toString, equals and hashCode included, throws
     * AssertionError, so a test fails if the view model touches a dependency it should not need.
     */
    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        throw AssertionError("unexpected ${method.name}")
    })

    /**
     * An owner fixed at RESUMED, so LiveData bound through data binding delivers values at once;
     * nothing ever moves it to another state.
     */
    private fun resumedOwner() = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Spins for at most 30 seconds of wall time. Each round drains the main looper, runs pending
     * (here the binding's pending updates) and sleeps 10 ms so network threads can make progress.
     * On timeout it returns silently, leaving the assertions that follow to report the failure.
     */
    private fun settle(done: () -> Boolean, pending: () -> Unit) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            pending()
            Thread.sleep(10)
        }
    }

    /** Job 14: the detail opened by a tag loads the hashtag and shows its counts and its competition. */
    @Test
    fun hashtagOpenedByTagShowsItsCountsAndCompetition() {
        val server = BackendStandIn().start()
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            // The two mappers refer to each other, so each receives a lambda returning the other;
            // the lateinit is read only when the lambda runs, after both exist, and an earlier
            // call would throw UninitializedPropertyAccessException.
            lateinit var hashtagMapper: HashTagMapper
            val competitionMapper = CompetitionMapper { hashtagMapper }
            hashtagMapper = HashTagMapper { competitionMapper }
            val userMapper = UserMapper()
            val repo = HashtagRepositoryImpl(HashtagRemoteSourceImpl(retrofit.create()), hashtagMapper,
                VideoMapper(SoundMapper(userMapper), userMapper))
            val app = RuntimeEnvironment.getApplication()
            // UserApi and VideoService are failing proxies, so loading a hashtag may go through
            // the repository only.
            val model = HashtagViewModel(repo, unused(UserApi::class.java), SavedStateHandle(), unused(VideoService::class.java), app)
            // Inflated without a parent through a context carrying the app theme so themed
            // attributes in the layout resolve; the binding gets no component.
            val binding = HashtagBinding2(null, LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
                .inflate(R.layout.fragment_hashtag_detail, null, false))
            binding.lifecycleOwner = resumedOwner()
            binding.setViewModel(model)
            // Flushes the initial bindings before any data is loaded.
            binding.executePendingBindings()

            val tag = server.hashtags[0]["tag"] as String
            model.loadHashtag(tag)
            // The competition description is the last field filled, so non-empty text marks the
            // end of the load.
            settle({ binding.competitionDescription.text.isNotEmpty() }) { binding.executePendingBindings() }

            val hashtag = model.hashtagState.value!!
            assertEquals("#$tag", binding.tagText.text.toString())
            // The header must show the string the loaded hashtag's videosCount returns.
            assertEquals(hashtag.videosCount(), binding.videosCountText.text.toString())
            assertEquals(View.VISIBLE, binding.clCompetition.visibility)
            // The competition box must be visible and show the first competition of the loaded
            // hashtag.
            assertEquals(hashtag.firstCompetition()!!.description, binding.competitionDescription.text.toString())
        } finally {
            server.close()
        }
    }

    /** Job 15: the competition screen opened by its id alone loads the competition and shows it. */
    @Test
    fun competitionOpenedByIdShowsItsDetails() {
        val server = BackendStandIn().start()
        try {
            val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            lateinit var hashtagMapper: HashTagMapper
            val competitionMapper = CompetitionMapper { hashtagMapper }
            hashtagMapper = HashTagMapper { competitionMapper }
            val userMapper = UserMapper()
            val repo = CompetitionRepoImpl(CompetitionApiImpl(retrofit.create()), competitionMapper,
                VideoMapper(SoundMapper(userMapper), userMapper))
            val app = RuntimeEnvironment.getApplication()
            // Only VideoService is a failing proxy here; the competition itself must come from the
            // repository.
            val model = CompetitionViewModel(repo, SavedStateHandle(), unused(VideoService::class.java), app)
            val context = ContextThemeWrapper(app, R.style.AppTheme)
            val binding = CompetitionBinding2(null, LayoutInflater.from(context).inflate(R.layout.fragment_competition, null, false))
            binding.lifecycleOwner = resumedOwner()
            binding.vm = model
            binding.executePendingBindings()

            val id = server.competitions[0]["id"] as Int
            // loadCompetition is run to completion with runBlocking and must return a competition;
            // onCompetitionLoaded follows it before the bindings settle.
            val competition = runBlocking { loadCompetition(model, id) }!!
            onCompetitionLoaded(model)
            settle({ binding.descriptionView.text.isNotEmpty() }) { binding.executePendingBindings() }

            // The id passed to the load must be kept on the model.
            assertEquals(id, model.competitionId)
            assertEquals("Dance challenge", binding.descriptionView.text.toString())
            // The hashtag line must show the tag of the competition the load returned.
            assertEquals(competition.hashtag!!.tag, binding.hashtagView.text.toString())
            assertEquals(app.getString(R.string.title_competition), binding.titleView.text.toString())
            // The title comes from the string resource, and the create button must be visible on a
            // loaded competition.
            assertEquals(View.VISIBLE, binding.fabCreate.visibility)
        } finally {
            // Closed even after a failed assertion.
            server.close()
        }
    }
}
