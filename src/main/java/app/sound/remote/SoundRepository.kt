/*
 * Puts the sound endpoints behind suspend functions with the same parameters and result types as
 * SoundApi, so callers depend on this contract rather than on the annotated API.
 */
package app.sound.remote

import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.data.video.remote.model.VideoRS

interface SoundRepository{

    suspend fun fetchSoundsByUrl(url:String): PagedResponse<SoundRS>
    suspend fun likeSound(soundId: Int): Response<*>
    suspend fun fetchSoundsByType(type:String):PagedResponse<SoundRS>
    suspend fun dislikeSound(soundId:Int):Response<*>
    suspend fun fetchSound(soundId: Int): SoundRS
    /**
     * The action is an open string; nothing in this contract limits it to like or disLike.
     */
    suspend fun performSoundAction(
        soundId: Int,
        action: String
    ): Response<ResponseBody>
    suspend fun fetchSoundVideos(
        soundId: Int,
        sortType: String
    ): PagedResponse<VideoRS>

}
