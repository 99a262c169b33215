/*
 * Implements SoundRepository by forwarding each call to SoundApi, changing only the sort type in
 * fetchSoundVideos; Retrofit failures propagate to the caller uncaught.
 */
package app.sound.remote

import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.video.remote.model.VideoRS

class SoundRepositoryImpl constructor(
    private val api: SoundApi
) : SoundRepository {

    override suspend fun fetchSoundsByUrl(url: String): PagedResponse<SoundRS> =
        api.fetchSoundsByUrl(url = url)


    /**
     * Because this returns Response, a non-2xx status comes back as an unsuccessful Response
     * instead of an exception.
     */
    override suspend fun likeSound(soundId: Int): Response<*> =
        api.likeSound(soundId = soundId)

    override suspend fun fetchSoundsByType(type: String): PagedResponse<SoundRS> =
        api.fetchSoundsByType(type = type)

    override suspend fun dislikeSound(soundId: Int): Response<*> =
        api.dislikeSound(soundId = soundId)

    /**
     * Because this returns the body type directly, a non-2xx status is thrown as an HttpException.
     */
    override suspend fun fetchSound(soundId: Int): SoundRS =
        api.fetchSound(soundId = soundId)

    override suspend fun performSoundAction(soundId: Int, action: String): Response<ResponseBody>  =
        api.performSoundAction(soundId = soundId, action = action)

    /**
     * lowercase() uses the invariant locale, so sort type "Popular" with id 7 requests
     * sounds/7/videos/popular.
     */
    override suspend fun fetchSoundVideos(soundId: Int, sortType: String): PagedResponse<VideoRS>  =
        api.fetchSoundVideos(soundId = soundId, sortType = sortType.lowercase())


}
