package app.explore

import cj.f_2
import tiktok.video.app.data.explore.remote.model.ExploreRS

interface ExploreApi {
    /**
     * The path is relative, so the request goes to whatever base URL the client is configured
     * with.
     */
    @f_2("explore/getExplore")
    suspend fun getExplore(): ExploreRS
}
