/*
 * Runs real Moshi and an in-memory Room database under Robolectric to check the report request's
 * JSON, the search history store, the draft table and the local video cache. Each database test
 * opens a fresh AppDatabase and closes it in a finally block, so no rows carry over between tests.
 */
package tiktok.video.app.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.draft.dao.VideoLocalSourceImpl
import app.mapper.VideoInputMapper
import app.mapper.VideoMapper
import app.user.data.UserMapper
import search.history.room.SearchHistoryStoreAdapter
import sound.repository.SoundMapper
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.data.report.remote.model.SubmitReportRQ
import tiktok.video.app.data.search.local.model.SearchHistoryEntity
import tiktok.video.app.data.video.remote.model.VideoRS
import tiktok.video.app.data.video.local.model.VideoInputEntity

/**
 * A plain Application replaces the manifest's application class, so the app's own one is never
 * created, while ApplicationProvider still hands Room a real context.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    private val adapter = Moshi.Builder().build().adapter(SubmitReportRQ::class.java)

    @Test
    fun reportRequestReadsDefaultsAndWritesBackendNames() {
        // email and phone_number absent, description an explicit null: the defaults constructor runs.
        val rq = adapter.fromJson("""{"type":"video","type_id":7,"report_reason_code":"3","report_reason_text":"Spam","description":null,"unknown":1}""")!!
        // Equality with the four-argument constructor shows that the absent email and phone_number
        // took their defaults and that the unknown key was skipped, not rejected.
        assertEquals(SubmitReportRQ("video", 7, "3", "Spam"), rq)
        assertNull(rq.description)
        // The written JSON leaves out description and the other null fields, because Moshi skips
        // nulls unless serializeNulls is set; keys keep their JSON names, such as type_id.
        assertEquals("""{"type":"video","type_id":7,"report_reason_code":"3","report_reason_text":"Spam"}""", adapter.toJson(rq))
    }

    @Test
    fun reportRequestRejectsMissingAndNullRequiredFields() {
        // Here report_reason_text is absent, and the thrown message must contain 'reason'.
        val missing = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"type":"video","type_id":7,"report_reason_code":"3"}""")
        }
        assertTrue(missing.message, "'reason'" in missing.message!!)
        // The explicit null is met while the object is being read, so the error names type_id even
        // though later required fields are missing too.
        val nulled = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"type":"video","type_id":null}""") }
        assertTrue(nulled.message, "type_id" in nulled.message!!)
    }

    /**
     * runBlocking lets block call suspend DAO methods on the test thread, and the finally closes
     * the database whether block returns or throws.
     */
    private fun withDatabase(block: suspend (AppDatabase) -> Unit) = runBlocking {
        // Room finds AppDatabase_Impl by name and opens it through its own open helper, as the app does.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        try {
            block(db)
        } finally {
            db.close()
        }
    }

    @Test
    fun searchHistoryRoundTripsThroughTheRoomDatabase() = withDatabase { db ->
        val store = SearchHistoryStoreAdapter(db.searchDao)
        store.insert(SearchHistoryEntity(1, "cats", "user", 100))
        store.insert(SearchHistoryEntity(2, "dogs", "video", 200))
        // Same id again: the ignored insert falls through to the update.
        store.insert(SearchHistoryEntity(1, "kittens", "user", 300))
        // There are two rows, not three, and id 1 now holds the later keyword.
        assertEquals(listOf("kittens", "dogs"), store.observeAll().first().map { it.keyword })
        store.deleteById(2)
        assertEquals(listOf(1), store.observeAll().first().map { it.id })
        store.deleteAll()
        assertEquals(emptyList<SearchHistoryEntity>(), store.observeAll().first())
    }

    @Test
    fun draftsAreSavedUpdatedAndDeletedByUri() = withDatabase { db ->
        val drafts = db.videoInputDao
        drafts.process(VideoInputEntity(createdAt = 1, uri = "file:///a.mp4", description = "first"))
        drafts.process(VideoInputEntity(createdAt = 2, uri = "file:///b.mp4", isPrivate = true))
        // This has the same uri as the first draft, so process must update that row rather than
        // add a third.
        drafts.process(VideoInputEntity(createdAt = 1, uri = "file:///a.mp4", description = "edited"))
        val saved = drafts.getAll().first()
        // The second draft never set description, so it reads back as null, and its isPrivate
        // stays true.
        assertEquals(listOf("edited", null), saved.map { it.description })
        assertTrue(saved[1].isPrivate)
        drafts.deleteByUri("file:///a.mp4")
        assertEquals(listOf(2L), drafts.getAll().first().map { it.createdAt })
    }

    @Test
    fun fetchedVideosAreCachedInArrivalOrderWithTheirSoundAndUser() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        try {
            val users = UserMapper()
            val sounds = SoundMapper(users)
            val source = VideoLocalSourceImpl(db, VideoMapper(sounds, users), sounds, users, VideoInputMapper())
            val videoAdapter = Moshi.Builder().build().adapter(VideoRS::class.java)
            // Each call builds one backend video with nested user 5 and sound 3; only id and url
            // differ between calls, and the sound's duration is null.
            fun video(id: Int) = videoAdapter.fromJson("""{"id":$id,"url":"v$id.mp4","thumbnail":"t","gif":"g","liked":false,
                "is_private":false,"is_pinned":false,"comments_allowed":true,"duets_allowed":true,"user_id":5,"sound_id":3,
                "is_original_sound":true,"is_duet":false,"user":{"id":5,"uid":"u5","username":"ann","display_name":"Ann"},
                "sound":{"id":3,"is_original":true,"user_id":5,"duration":null}}""")!!
            // With cleared = false the second call adds to the cache, so ids 9, 2 and 4 must come
            // back in the order they were inserted, not sorted by id.
            source.insertVideos(listOf(video(9), video(2)), cleared = false)
            source.insertVideos(listOf(video(4)), cleared = false)
            val cached = source.getVideos().first()
            assertEquals(listOf(9, 2, 4), cached.map { it.video.id })
            assertEquals("ann", cached.first().user.username)
            // The null duration from the JSON is stored and read back as 0.
            assertEquals(0L, cached.first().sound.duration)
            // A refresh that clears the cache keeps only the new page.
            source.insertVideos(listOf(video(7)), cleared = true)
            assertEquals(listOf(7), source.getVideos().first().map { it.video.id })
        } finally {
            db.close()
        }
    }
}
