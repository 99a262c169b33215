/*
 * Room queries that trim sound_entity to its newest fetches or empty it.
 */
package app.sound.data

import androidx.room.Dao
import androidx.room.Query
import app.flow.BatchResolver
import tiktok.video.app.data.sound.local.model.SoundEntity

@Dao
abstract class SoundDao : BatchResolver<SoundEntity>() {

    /**
     * Rows older than the 50th-newest lastFetch are deleted, and rows tied at that cutoff are
     * kept.
     */
    @Query("DELETE FROM sound_entity WHERE lastFetch < (SELECT MIN(lastFetch) FROM (SELECT lastFetch FROM sound_entity ORDER BY lastFetch DESC LIMIT 50) AS favorite_creators)")
    abstract suspend fun deleteOutdated()

    @Query("DELETE FROM sound_entity")
    abstract suspend fun clearAll()

}
