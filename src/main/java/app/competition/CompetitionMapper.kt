/*
 * Turns a remote competition response into the UI Competition model. Each field is copied across
 * directly, and the nested hashtag is converted through a HashTagMapper that is obtained lazily.
 */
package app.competition

import app.hashtag.HashTagMapper
import dagger.Lazy
import tiktok.video.app.data.competition.remote.model.CompetitionRS
import tiktok.video.app.ui.competition.model.Competition

class CompetitionMapper (
    private val hashtagMapper: Lazy<HashTagMapper>
) {

    fun toCompetition(competitionRS: CompetitionRS): Competition {
        return Competition(
            id = competitionRS.id,
            image = competitionRS.image,
            hashtagId = competitionRS.hashtagId,
            description = competitionRS.description,
            startAt = competitionRS.startAt,
            endAt = competitionRS.endAt,
            stopAt = competitionRS.stopAt,
            videoCount = competitionRS.videoCount,
            competitionWinner = competitionRS.competitionWinner,
            hashtag = competitionRS.hashtag?.let {
                // The hashtag mapper is resolved through Lazy.get() only when the response carries
                // a hashtag; a null hashtag stays null without touching the mapper.
                hashtagMapper.get().mapHashTag(it)
            }
        )
    }
}
