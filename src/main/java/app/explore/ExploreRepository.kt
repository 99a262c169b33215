/*
 * Implements ExploreSource by passing each getExplore call straight to the Retrofit ExploreApi,
 * with no caching or error handling.
 */
package app.explore

import tiktok.video.app.data.explore.remote.model.ExploreRS

class ExploreRepository(val apiService: ExploreApi) : ExploreSource {
    override suspend fun getExplore(): ExploreRS {
        return apiService.getExplore()
    }

}
