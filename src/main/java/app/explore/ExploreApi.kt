/*
 * Declares the Retrofit endpoint that fetches the explore data as an ExploreRS.
 */
package app.explore

import retrofit2.http.GET
import tiktok.video.app.data.explore.remote.model.ExploreRS

interface ExploreApi {
    @GET("explore/getExplore")
    suspend fun getExplore(): ExploreRS
}
