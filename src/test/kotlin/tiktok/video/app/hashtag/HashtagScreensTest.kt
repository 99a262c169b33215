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

/** The competition screen, opened by its id alone, loads the competition and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HashtagScreensTest {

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
            val videoService = Proxy.newProxyInstance(VideoService::class.java.classLoader, arrayOf(VideoService::class.java)) { _, method, _ ->
                throw AssertionError("unexpected ${method.name}")
            } as VideoService
            val app = RuntimeEnvironment.getApplication()
            val model = CompetitionViewModel(repo, SavedStateHandle(), videoService, app)
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override val lifecycle: Lifecycle get() = registry
            }
            owner.registry.currentState = Lifecycle.State.RESUMED
            val context = ContextThemeWrapper(app, R.style.AppTheme)
            val binding = CompetitionBinding2(null, LayoutInflater.from(context).inflate(R.layout.fragment_competition, null, false))
            binding.lifecycleOwner = owner
            binding.vm = model
            binding.executePendingBindings()

            val id = server.competitions[0]["id"] as Int
            val competition = runBlocking { loadCompetition(model, id) }!!
            onCompetitionLoaded(model)
            val end = System.currentTimeMillis() + 10_000
            while (binding.descriptionView.text.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                binding.executePendingBindings()
                Thread.sleep(10)
            }

            assertEquals(id, model.competitionId)
            assertEquals("Dance challenge", binding.descriptionView.text.toString())
            assertEquals(competition.hashtag!!.tag, binding.hashtagView.text.toString())
            assertEquals(app.getString(R.string.title_competition), binding.titleView.text.toString())
            assertEquals(View.VISIBLE, binding.fabCreate.visibility)
        } finally {
            server.close()
        }
    }
}
