/*
 * Runs the hashtag list, hashtag detail and competition view models against a local BackendStandIn
 * server over real Retrofit calls, and checks what they load against the server's own data. Each
 * test builds a view model on a fresh server from setUp and closes the server in tearDown. The
 * expected video ids come from taggedWith, which re-derives hashtag membership from the server's
 * video descriptions. Coroutines launched in the models run on Robolectric's main looper, so
 * settle drives that looper until the asserted state appears or about 30 seconds pass.
 */
package tiktok.video.app.explore

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.competition.CompetitionMapper
import app.competition.CompetitionRepoImpl
import app.hashtag.HashTagMapper
import app.hashtag.HashtagRepositoryImpl
import app.mapper.VideoMapper
import app.mapper.VideoService
import app.remote.HashtagRemoteSourceImpl
import app.user.data.UserApi
import app.user.data.UserMapper
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import competition.api.CompetitionApiImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.ui.competition.CompetitionViewModel
import tiktok.video.app.ui.hashtag.HashtagViewModel
import tiktok.video.app.util.view.Tab
import java.lang.reflect.Proxy

/** The hashtag list, hashtag detail and competition view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreSearchTest {
    private lateinit var server: BackendStandIn
    private lateinit var retrofit: Retrofit
    private lateinit var hashTagMapper: HashTagMapper
    private lateinit var competitionMapper: CompetitionMapper
    /**
     * Both mappers share one UserMapper. The same VideoMapper instance serves every repository the
     * tests build.
     */
    private val videoMapper = UserMapper().let { VideoMapper(SoundMapper(it), it) }

    /** Neither screen pages through the video service here: any call to it fails the test. */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("unexpected ${method.name}") })

    @Before
    fun setUp() {
        // A fresh server per test, so changes one test makes to the server's lists never reach
        // another test.
        server = BackendStandIn().start()
        // CardTypeAdapter is registered on the Moshi instance, so the responses the explore code
        // expects can be parsed.
        retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        // The two mappers refer to each other through lambdas that read the lateinit fields only
        // when called. Both assignments finish before any mapping runs, so neither lambda sees an
        // unset field.
        hashTagMapper = HashTagMapper { competitionMapper }
        competitionMapper = CompetitionMapper { hashTagMapper }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Each round idles the main looper and then sleeps 10 ms, so the wait gives up after 3000
     * rounds, at least 30 seconds, and the test fails with "still waiting".
     */
    private fun settle(done: () -> Boolean) {
        repeat(3000) {
            // The view models' coroutines are queued on the paused main looper and run only when
            // it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("still waiting")
    }

    private fun hashtagViewModel() = HashtagViewModel(
        HashtagRepositoryImpl(HashtagRemoteSourceImpl(retrofit.create()), hashTagMapper, videoMapper),
        unused(UserApi::class.java), SavedStateHandle(), unused(VideoService::class.java), RuntimeEnvironment.getApplication()
    )

    /**
     * Ids of the non-private videos whose description has a #word equal to the tag, ignoring case;
     * for example "Dance #Fun today" counts for "fun". A private video never counts, even when it
     * carries the tag.
     */
    private fun taggedWith(tag: String) = server.videos.filter { it["is_private"] != true }
        .filter { Regex("#(\\w+)").findAll(it["description"].toString()).any { m -> m.groupValues[1].equals(tag, true) } }
        .map { it["id"] as Int }.toSet()

    @Test
    fun hashtagListLoadsTheTypeMostUsedFirst() {
        val model = hashtagViewModel()
        model.loadHashTags("popular")
        settle { model.status == Status.SUCCESS }
        val tags = model.hashtags.value.map { it.tag.removePrefix("#") }
        // Every hashtag on the server must come back.
        assertEquals(server.hashtags.size, tags.size)
        // The returned order must already be ordered by how many videos use each tag, most first.
        // Only the counts are compared, so tags with equal counts may appear in either order.
        assertEquals(tags.sortedByDescending { taggedWith(it).size }.map { taggedWith(it).size }, tags.map { taggedWith(it).size })
    }

    @Test
    fun hashtagDetailLoadsTheTabAskedForBeforeTheHashtagArrived() {
        val model = hashtagViewModel()
        // Keeps a collector on the hashtag flow in the model's own scope, which ends with the
        // model. The test later reads hashtag.value.
        model.viewModelScope.launch { model.hashtag.collect {} }
        val tag = server.hashtags.first()["tag"] as String
        model.loadHashtag(tag)
        // Asked while the hashtag is still loading: the load waits instead of going out without an id.
        model.selectTab(Tab.Type.Latest)
        settle { model.getVideosFor(Tab.Type.Latest).value.status == Status.SUCCESS }
        // The model serves the tag with a leading '#', while the server stores it without one.
        assertEquals("#$tag", model.hashtag.value!!.tag)
        val ids = model.getVideosFor(Tab.Type.Latest).value.data!!.map { it.id }
        assertTrue(ids.isNotEmpty())
        assertEquals(taggedWith(tag), ids.toSet())
    }

    @Test
    fun competitionVideosLoadOnceItsIdIsKnown() = runBlocking {
        val remote = CompetitionApiImpl(retrofit.create())
        val model = CompetitionViewModel(CompetitionRepoImpl(remote, competitionMapper, videoMapper),
            SavedStateHandle(), unused(VideoService::class.java), RuntimeEnvironment.getApplication())
        model.viewModelScope.launch { model.competitionFlow.collect {} }
        // No competition yet: the tab stays loading.
        model.selectTab(Tab.Type.Popular)
        // One idle pass runs whatever selectTab queued. With no competition set, the tab must
        // still be LOADING afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.LOADING, model.getVideosFor(Tab.Type.Popular).value.status)

        // The competition is fetched straight from the API and mapped by the test, not by the
        // model. Setting selectedCompetition is what gives the model the id its pending tab load
        // needs.
        val rs = remote.fetchCompetition(server.competitions.first()["id"] as Int)
        model.selectedCompetition.value = competitionMapper.toCompetition(rs)
        settle { model.getVideosFor(Tab.Type.Popular).value.status == Status.SUCCESS }
        // The competition's videos are the ones tagged with its hashtag, found by matching
        // hashtag_id against the server's hashtag ids.
        val tag = server.hashtags.first { it["id"] == server.competitions.first()["hashtag_id"] }["tag"] as String
        assertEquals(taggedWith(tag), model.getVideosFor(Tab.Type.Popular).value.data!!.map { it.id }.toSet())
    }
}
