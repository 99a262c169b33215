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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.history.room.SearchHistoryStoreAdapter
import tiktok.video.app.data.db.AppDatabase
import tiktok.video.app.data.report.remote.model.SubmitReportRQ
import tiktok.video.app.data.search.local.model.SearchHistoryEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {

    private val adapter = Moshi.Builder().build().adapter(SubmitReportRQ::class.java)

    @Test
    fun reportRequestReadsDefaultsAndWritesBackendNames() {
        // email and phone_number absent, description an explicit null: the defaults constructor runs.
        val rq = adapter.fromJson("""{"type":"video","type_id":7,"report_reason_code":"3","report_reason_text":"Spam","description":null,"unknown":1}""")!!
        assertEquals(SubmitReportRQ("video", 7, "3", "Spam"), rq)
        assertNull(rq.description)
        assertEquals("""{"type":"video","type_id":7,"report_reason_code":"3","report_reason_text":"Spam"}""", adapter.toJson(rq))
    }

    @Test
    fun reportRequestRejectsMissingAndNullRequiredFields() {
        val missing = runCatching { adapter.fromJson("""{"type":"video","type_id":7,"report_reason_code":"3"}""") }
        assertTrue(missing.exceptionOrNull()!!.message!!, missing.exceptionOrNull() is JsonDataException && "'reason'" in missing.exceptionOrNull()!!.message!!)
        val nulled = runCatching { adapter.fromJson("""{"type":"video","type_id":null}""") }
        assertTrue(nulled.exceptionOrNull()!!.message!!, nulled.exceptionOrNull() is JsonDataException && "type_id" in nulled.exceptionOrNull()!!.message!!)
    }

    @Test
    fun searchHistoryRoundTripsThroughTheRoomDatabase() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        try {
            val store = SearchHistoryStoreAdapter(db.getSearchDao())
            store.insert(SearchHistoryEntity(1, "cats", "user", 100))
            store.insert(SearchHistoryEntity(2, "dogs", "video", 200))
            // Same id again: the ignored insert falls through to the update.
            store.insert(SearchHistoryEntity(1, "kittens", "user", 300))
            assertEquals(listOf("kittens", "dogs"), store.observeAll().first().map { it.keyword })
            store.deleteById(2)
            assertEquals(listOf(1), store.observeAll().first().map { it.id })
            store.deleteAll()
            assertEquals(emptyList<SearchHistoryEntity>(), store.observeAll().first())
        } finally {
            db.close()
        }
    }
}
