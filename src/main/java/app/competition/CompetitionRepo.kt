/*
 * Declares suspending operations that load a competition's details and a page of its videos
 * filtered by tab type.
 */
package app.competition

import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.competition.model.Competition
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

interface CompetitionRepo {
    suspend fun fetchCompetitionDetails(id: Int): Competition?
    suspend fun getVideosForCompetition(id: Int, type: Tab.Type): PagedResponse<Video>?
}
