/*
 * Retrofit endpoint definitions for competitions, mapping each call to a GET path with the id
 * placed in the URL.
 */
package competition.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tiktok.video.app.data.competition.remote.model.CompetitionRS
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.remote.model.VideoRS

interface RetrofitCompetitionApi {
    @GET("competition/{competition_id}")
    suspend fun fetchCompetition(
        @Path(value = "competition_id") competitionId: Int
    ): CompetitionRS

    /**
     * competitionId 5 gives competition/5/videos, with sortType sent as the sort query parameter.
     */
    @GET("competition/{id}/videos")
    suspend fun fetchCompetitionVideos(
            @Path(value = "id") competitionId: Int,
            @Query("sort") sortType: String
    ): PagedResponse<VideoRS>
}
