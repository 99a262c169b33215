/*
 * Suspend contract for loading one competition by id and a paged list of its videos ordered by a
 * sort string.
 */
package competition.api

import tiktok.video.app.data.competition.remote.model.CompetitionRS
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.video.remote.model.VideoRS

interface CompetitionApi {
    suspend fun fetchCompetition(competitionId: Int): CompetitionRS
    suspend fun fetchCompetitionVideos(competitionId: Int, sortType: String): PagedResponse<VideoRS>
}
