/*
 * Queries for stored video inputs, whose writes go through the inherited process call and whose
 * removal is keyed by URI.
 */
package app.draft.dao

import app.flow.BatchResolver
import kotlinx.coroutines.flow.Flow
import tiktok.video.app.data.video.local.model.VideoInputEntity

abstract class VideoInputDao : BatchResolver<VideoInputEntity>() {
    abstract fun getAll(): Flow<List<VideoInputEntity>>

    abstract suspend fun deleteAll()

    abstract suspend fun deleteByUri(uri: String?)
}
