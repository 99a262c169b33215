/*
 * Exercises the explore data and view-model layer against BackendStandIn, reached through Retrofit
 * with a Moshi converter. It covers when discover cards are loaded and reloaded, competition
 * timing, parcelling a hashtag that carries competitions, and the shared explore player. It also
 * checks the navigation arguments for the hashtag and competition screens. Each test gets a fresh
 * server from setUp, and tearDown closes it. Background results reach the main thread, so the
 * tests drive Robolectric's main looper, either once or repeatedly through idleUntil.
 */
package tiktok.video.app.explore

import android.app.Application
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSender
import app.competition.CompetitionMapper
import app.explore2.ExplorePlayer
import app.explore2.ExplorePlayerListener
import app.explore.ExploreRepository
import app.explore.data.CardItemMapper
import app.explore.data.CardMapper
import app.explore.data.ExploreMapper
import app.explore.data.ExploreRepoImpl
import app.hashtag.HashTagMapper
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import competition.CompetitionFragmentArgs
import competition.api.CompetitionApiImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.ui.explore.ExplorePlayerState
import tiktok.video.app.ui.explore.ExploreViewModel
import tiktok.video.app.ui.hashtag.model.HashTag

/** Discover, hashtag and competition models and view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreHashtagCompetitionTest {
    /**
     * Started anew for every test, so one test's changes to its lists never reach another.
     */
    private lateinit var server: BackendStandIn
    private lateinit var retrofit: Retrofit
    private lateinit var hashTagMapper: HashTagMapper

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        // Every API created from this Retrofit parses bodies with the same Moshi, which includes
        // CardTypeAdapter, and calls the server just started.
        retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        // The two mappers each take a lambda returning the other. This lateinit local breaks the
        // cycle: the hashtag mapper's lambda reads competitionMapper only when called, after the
        // next lines have assigned it. Calling it before that would throw.
        lateinit var competitionMapper: CompetitionMapper
        hashTagMapper = HashTagMapper { competitionMapper }
        competitionMapper = CompetitionMapper { hashTagMapper }
    }

    @After
    fun tearDown() = server.close()

    /**
     * Polls done for up to 30 seconds. Between checks it idles the main looper and sleeps 10 ms,
     * so results posted from network threads get run. On timeout it returns quietly, and the
     * caller's next assertion fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun exploreLoadsCardsOnceUnlessForced() {
        val sent = mutableListOf<String>()
        val viewModel = ExploreViewModel(
            ExploreRepoImpl(ExploreRepository(retrofit.create()), ExploreMapper(CardMapper(CardItemMapper()))),
            object : AnalyticsEventSender { override fun sendAnalytics(eventName: String, bundle: android.os.Bundle) { sent += eventName } },
            RuntimeEnvironment.getApplication()
        )
        // Keeps a collector on the state flow in the view model's own scope for the whole test.
        viewModel.viewModelScope.launch { viewModel.exploreStateFlow.collect {} }
        viewModel.fetchExplore(false)
        // A load counts as finished only when a state exists and the status reads SUCCESS.
        idleUntil { viewModel.exploreStateFlow.value != null && viewModel.getLoadingStatus() == Status.SUCCESS }
        val first = viewModel.exploreStateFlow.value!!
        assertEquals(listOf("Competitions", "Hashtags", "Trending videos"), first.cards.map { it.title })

        // The competition ends on the backend; not forced, the loaded cards stay.
        server.competitions.clear()
        viewModel.fetchExplore(false)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame shows the state object was not replaced, so the unforced call loaded nothing.
        assertSame(first, viewModel.exploreStateFlow.value)

        // Forced: the cards are fetched again and the banner card is gone.
        viewModel.fetchExplore(true)
        // Identity comparison: any newly emitted state ends the wait, whatever it contains.
        idleUntil { viewModel.exploreStateFlow.value !== first }
        assertEquals(listOf("Hashtags", "Trending videos"), viewModel.exploreStateFlow.value!!.cards.map { it.title })
    }

    @Test
    fun competitionKeepsItsStartAndRunsUntilItStops() = runBlocking {
        // Fetches the first competition in the server's data by its id through the API client.
        val rs = CompetitionApiImpl(retrofit.create()).fetchCompetition(server.competitions.first()["id"] as Int)
        val competition = CompetitionMapper { hashTagMapper }.toCompetition(rs)
        assertEquals(rs.startAt, competition.startAt)
        assertEquals(rs.endAt, competition.endAt)
        val app = RuntimeEnvironment.getApplication()
        // As the server returns it, the competition is running, so its timer counts down to the
        // end and entries are open.
        assertTrue(competition.getTimerText(app).startsWith("Finishing in"))
        assertTrue(competition.canParticipate)

        // Stopped an hour and a half ago: finished, no more entries.
        val stopped = competition.copy(stopAt = java.time.Instant.now().minusSeconds(5400).toString())
        assertEquals("Finished 1 hours ago", stopped.getTimerText(app))
        assertFalse(stopped.canParticipate)
        // Not started yet.
        val later = competition.copy(startAt = "2099-01-01T00:00:00Z")
        assertTrue(later.getTimerText(app).startsWith("Starting in"))
        assertFalse(later.canParticipate)
    }

    @Test
    fun hashtagWithItsCompetitionsSurvivesTheParcel() = runBlocking {
        // A fresh pair of mappers whose competition mapper reaches setUp's hashTagMapper through
        // its lambda.
        val tag = HashTagMapper { CompetitionMapper { hashTagMapper } }
            .mapHashTag(retrofit.create<hashtagapi.HashtagApi>().let { app.remote.HashtagRemoteSourceImpl(it) }
                .getHashtagDetails(server.hashtags.first()["tag"] as String))
        // The parcel round trip only means something if the tag carries competitions.
        assertTrue(tag.competitions!!.isNotEmpty())
        val parcel = Parcel.obtain()
        tag.writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the first byte written.
        parcel.setDataPosition(0)
        assertEquals(tag, HashTag.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun explorePlayerPlaysOneCardAtATime() {
        val states = mutableListOf<Pair<Int, ExplorePlayerState>>()
        val listener = object : ExplorePlayerListener {
            override fun onPlayerStateChanged(id: Int, state: ExplorePlayerState) { states += id to state }
        }
        // The player that play drives, as the next assertion shows by reading its current item.
        val player = ExplorePlayer.getPlayer(RuntimeEnvironment.getApplication())
        val first = server.baseUrl + "media/one.mp4"
        // The listener gets state changes tagged with the card id that asked to play.
        ExplorePlayer.play(1, first, listener)
        assertEquals(first, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // Another card takes the shared player; the first card is told it stopped.
        ExplorePlayer.play(2, server.baseUrl + "media/two.mp4", listener)
        // Playing card 2 makes the same listener report card 1 as STOPPED, so only one card plays
        // at a time.
        assertEquals(1 to ExplorePlayerState.STOPPED, states.last())
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("two.mp4"))
        // The player is released and the looper idled, so work it queued runs before the test
        // ends.
        player.release()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHashtagOpensItsDetailAndItsCompetition() = runBlocking {
        val tag = HashTagMapper { CompetitionMapper { hashTagMapper } }
            .mapHashTag(app.remote.HashtagRemoteSourceImpl(retrofit.create()).getHashtagDetails(server.hashtags.first()["tag"] as String))
        // The action's argument bundle is read back through the args class, as the detail screen
        // receives it.
        val detail = app.hashtag.ui.HashtagDetailArgs.fromBundle(app.hashtag.ui.ToHashtagDetailAction(tag.tag, tag).arguments)
        assertEquals(tag.tag, detail.hashtagString)
        assertEquals(tag, detail.hashtag)

        val comp = tag.competitions!!.first()
        val args = CompetitionFragmentArgs.fromBundle(app.hashtag.ui.ToCompetitionAction(comp.id, comp).arguments)
        assertEquals(comp.id, args.competitionId)
        assertEquals(comp, args.competition)
        // Opened by id alone (a notification): the screen gets the id and loads the rest.
        assertEquals(CompetitionFragmentArgs(comp.id), CompetitionFragmentArgs.fromBundle(CompetitionFragmentArgs(comp.id).toBundle()))
    }
}
