/*
 * Fetches the raw explore response, then maps it; errors from the fetch reach the caller unmapped.
 */
package app.explore.data

import app.explore.ExploreSource
import tiktok.video.app.ui.explore.model.Explore

class ExploreRepoImpl(private val remoteSource: ExploreSource, private val mapper: ExploreMapper) : ExploreRepo {
    override suspend fun getExploreData(): Explore {
        val exploreRS = remoteSource.getExplore()
        return mapper.from(exploreRS)
    }
}
