/*
 * Declares the suspending operations for sounds: fetching one sound, fetching pages by type or by
 * page URL, like and dislike actions that return raw HTTP responses, and pages of videos for a
 * sound filtered by tab type.
 */
package sound.repository

import okhttp3.ResponseBody
import retrofit2.Response
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.ui.sound.model.Sound
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

interface SoundRepository {
    suspend fun paginateSounds(url: String): PagedResponse<Sound>
    suspend fun getSound(soundId: Int): Sound
    suspend fun getSoundsByType(type: String): PagedResponse<Sound>
    suspend fun fetchSoundInfo(soundId: Int): Response<*>
    suspend fun fetchSoundStats(soundId: Int): Response<*>
    suspend fun likeSound(soundId: Int): Response<ResponseBody>
    suspend fun dislikeSound(soundId: Int): Response<ResponseBody>
    suspend fun getVideosBySoundIdAndType(soundId: Int ,
                                          type: Tab.Type): PagedResponse<Video>
}
