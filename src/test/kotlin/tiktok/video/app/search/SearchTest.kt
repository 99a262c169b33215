package tiktok.video.app.search

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.room.Room
import app.analytics.AnalyticsEventSender
import app.competition.CompetitionMapper
import app.hashtag.HashTagMapper
import app.search.data.SearchRepositoryImpl
import app.user.data.UserMapper
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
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
import search.SearchMapper
import search.SearchRepoImpl
import search.history.room.SearchHistoryStoreAdapter
import sound.repository.SoundMapper
import tiktok.video.app.data.core.Status
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.data.explore.remote.model.CardTypeAdapter
import tiktok.video.app.ui.search.SearchViewModel
import tiktok.video.app.ui.share.model.SearchHistory
import tiktok.video.app.ui.share.model.SearchType

/**
 * The search view model and repository against the backend stand-in, with the history in an
 * in-memory app database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    private lateinit var server: BackendStandIn
    private lateinit var db: AppDatabase
    private lateinit var repo: SearchRepoImpl
    private lateinit var model: SearchViewModel

    @Before
    fun setUp() {
        server = BackendStandIn().start()
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CardTypeAdapter()).build())).build()
        // allowMainThreadQueries lets the repository reach the DAO from the test thread and the
        // main looper without Room rejecting the call.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val userMapper = UserMapper()
        // The hashtag and competition mappers each take a lambda that returns the other, so
        // lateinit lets the competition mapper's lambda capture hashtagMapper before the next
        // statement assigns it; the lambda must not run before then.
        lateinit var hashtagMapper: HashTagMapper
        val competitionMapper = CompetitionMapper { hashtagMapper }
        hashtagMapper = HashTagMapper { competitionMapper }
        // Each retrofit.create() infers its service interface from the matching
        // SearchRepositoryImpl parameter, so the four calls build four different services.
        repo = SearchRepoImpl(SearchHistoryStoreAdapter(db.searchDao),
            SearchRepositoryImpl(retrofit.create(), retrofit.create(), retrofit.create(), retrofit.create()),
            userMapper, hashtagMapper, SoundMapper(userMapper), SearchMapper())
        // A sender that drops every event, so the view model can be built without an analytics
        // backend.
        val analytics = object : AnalyticsEventSender {
            override fun sendAnalytics(eventName: String, bundle: Bundle) {}
        }
        model = SearchViewModel(repo, analytics, app)
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    private fun settle(done: () -> Boolean) {
        // Up to 300 rounds of idling the looper and sleeping 10 ms, about three seconds, before
        // error fails the test; the sleep gives background threads such as network calls time to
        // finish.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("still waiting")
    }

    @Test
    fun queryFindsMatchingUsersAndEmptyQueryShowsPopular() {
        // With no query set, the load returns the popular users.
        model.loadUsers(true)
        settle { model.mutableUsers.value.status == Status.SUCCESS }
        val popular = model.mutableUsers.value.data!!
        // The popular list holds at most ten users, e.g. twelve seeded users give ten and four
        // seeded users give four.
        assertEquals(minOf(10, server.users.size), popular.size)

        model.query = "ali"
        model.loadUsers(true)
        // The state still holds the earlier popular load's SUCCESS, so the asserts below tell the
        // two apart by size and by content.
        settle { model.mutableUsers.value.status == Status.SUCCESS && model.mutableUsers.value.data!!.isNotEmpty() }
        val found = model.mutableUsers.value.data!!
        assertTrue(found.size < popular.size)
        // A match may be in either the username or the display name, ignoring case.
        assertTrue(found.all { it.username.contains("ali", true) || it.displayName.contains("ali", true) })
    }

    @Test
    fun hashtagsAndSoundsAreSearchedByQuery() {
        // The first seeded hashtag's own text is used as the query, so at least one match exists.
        val tag = server.hashtags[0]["tag"] as String
        model.query = tag
        model.loadHashtags(true)
        settle { model.mutableHashtags.value.status == Status.SUCCESS && model.mutableHashtags.value.data!!.isNotEmpty() }
        assertTrue(model.mutableHashtags.value.data!!.all { it.tag.contains(tag, true) })

        // A query that matches nothing must end in SUCCESS with an empty list, not in an error.
        model.query = "no such sound"
        model.loadSounds(true)
        settle { model.mutableSounds.value.status == Status.SUCCESS }
        assertTrue(model.mutableSounds.value.data!!.isEmpty())
    }

    @Test
    fun historyIsKeptDeletedAndCleared() = runBlocking {
        // Two entries with different ids and types, stored through the repository into Room.
        repo.addSearchHistory(SearchHistory(7, "alice", SearchType.USER, 1L))
        repo.addSearchHistory(SearchHistory(8, "dance", SearchType.HASHTAG, 2L))
        val kept = repo.observeSearchHistory().first()
        // Compared as a set, so this check does not depend on the order the store returns.
        assertEquals(setOf("alice", "dance"), kept.map { it.keyword }.toSet())
        assertEquals(SearchType.HASHTAG, kept.first { it.id == 8 }.type)

        // Deleting by id 7 must leave only the entry with id 8.
        repo.deleteSearchHistory(7)
        assertEquals(listOf(8), repo.observeSearchHistory().first().map { it.id })
        repo.clearSearchHistory()
        assertTrue(repo.observeSearchHistory().first().isEmpty())
    }
}
