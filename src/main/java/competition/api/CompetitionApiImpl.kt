/*
 * Forwards each competition call unchanged to the wrapped Retrofit interface, so results and any
 * thrown network errors come straight from that interface.
 */
package competition.api

import tiktok.video.app.data.competition.remote.model.CompetitionRS
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.remote.model.VideoRS

class CompetitionApiImpl(private val api: RetrofitCompetitionApi) : CompetitionApi {
    override suspend fun fetchCompetition(competitionId: Int) = api.fetchCompetition(competitionId)
    override suspend fun fetchCompetitionVideos(
            competitionId: Int,
            sortType: String
    ) = api.fetchCompetitionVideos(competitionId, sortType)
}
