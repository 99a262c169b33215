/*
 * Fetches competition data from CompetitionApi and passes each response through a mapper: details
 * go through CompetitionMapper and video pages go through VideoMapper.
 */
package app.competition

import competition.api.CompetitionApi
import app.mapper.VideoMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.competition.model.Competition
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

class CompetitionRepoImpl(
    private val remoteSource: CompetitionApi,
    private val competitionMapper: CompetitionMapper,
    private val videoMapper: VideoMapper
) : CompetitionRepo {

    override suspend fun fetchCompetitionDetails(id: Int): Competition? {
        return competitionMapper.toCompetition(remoteSource.fetchCompetition(id))
    }

    override suspend fun getVideosForCompetition(id: Int, type: Tab.Type): PagedResponse<Video>? {
        // The tab name is lowercased before it is sent, and a tab type with no name sends an empty
        // string.
        return videoMapper.toPagedVideos(remoteSource.fetchCompetitionVideos(id,type.tabName?.lowercase() ?: ""))
    }
}
