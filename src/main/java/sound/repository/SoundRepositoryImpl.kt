/*
 * Serves every sound request from the remote source and converts the results with SoundMapper or
 * VideoMapper, so callers receive UI models rather than remote ones. Like and dislike return the
 * Retrofit response unchanged, which leaves status checks to the caller. Any exception thrown by
 * the remote source propagates out of these suspend functions.
 */
package sound.repository

import app.mapper.VideoMapper
import okhttp3.ResponseBody
import retrofit2.Response
import app.sound.data.SoundLocalDataSource
import app.sound.remote.SoundRepository as RemoteSoundRepository
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.ui.sound.model.Sound
import tiktok.video.app.ui.video.model.Video
import tiktok.video.app.util.view.Tab

class SoundRepositoryImpl(
    private val localSource: SoundLocalDataSource ,
    private val remoteSource: RemoteSoundRepository ,
    private val soundMapper: SoundMapper ,
    private val videoMapper: VideoMapper ,
) : SoundRepository {
    /**
     * The remote result is mapped with mapSound, so a missing url or duration reaches the caller
     * as an empty string or 0.
     */
    override suspend fun getSound(soundId: Int): Sound {
        val remoteSound: SoundRS = remoteSource.fetchSound(soundId)
        return soundMapper.mapSound(remoteSound)
    }

    override suspend fun getSoundsByType(type: String): PagedResponse<Sound> {
        val page: PagedResponse<SoundRS> = remoteSource.fetchSoundsByType(type)
        return soundMapper.mapPage(page)
    }

    /**
     * Fetches by a full page url instead of by type, and the result goes through the same mapPage
     * conversion as getSoundsByType.
     */
    override suspend fun paginateSounds(url: String): PagedResponse<Sound> {
        val page = remoteSource.fetchSoundsByUrl(url)
        return soundMapper.mapPage(page)
    }


    override suspend fun likeSound(soundId: Int): Response<ResponseBody> {
        // The action string is sent exactly as written, and dislikeSound sends "disLike" with a
        // capital L.
        return remoteSource.performSoundAction(soundId , "like")
    }

    override suspend fun dislikeSound(soundId: Int): Response<ResponseBody> {
        return remoteSource.performSoundAction(soundId , "disLike")
    }


    override suspend fun getVideosBySoundIdAndType(
        soundId: Int ,
        type: Tab.Type
    ): PagedResponse<Video> {
        // A null tab name becomes an empty string and the name is lowercased before the request,
        // so a tab named "Recent" is requested as "recent".
        return videoMapper.toPagedVideos(
            remoteSource.fetchSoundVideos(soundId ,
                type.tabName.orEmpty().lowercase())
        )
    }

    override suspend fun fetchSoundInfo(soundId: Int): Response<*> {
        return remoteSource.likeSound(soundId)
    }

    override suspend fun fetchSoundStats(soundId: Int): Response<*> {
        return remoteSource.dislikeSound(soundId)
    }

}
