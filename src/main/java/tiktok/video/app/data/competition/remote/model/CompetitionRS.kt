/*
 * Holds one competition as the API returns it. Only id is required. The defaults on description,
 * videoCount and competitionWinner apply only when their keys are absent from the JSON, while an
 * explicit JSON null still yields null.
 */
package tiktok.video.app.data.competition.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tiktok.video.app.data.hashtag.remote.model.HashTagRS

@JsonClass(generateAdapter = true)
@Keep
data class CompetitionRS(

    @Json(name = "id")
    val id: Int,

    @Json(name = "image")
    val image: String?,

    @Json(name = "hashtag_id")
    val hashtagId: Int?,

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "start_at")
    val startAt: String?,

    @Json(name = "end_at")
    val endAt: String?,

    @Json(name = "stop_at")
    val stopAt: String?,

    @Json(name = "video_count")
    val videoCount: Int? = 0,

    @Json(name = "competition_winner")
    val competitionWinner: Int? = 0,

    @Json(name = "hashtag")
    val hashtag: HashTagRS?

)
