/*
 * Converts the remote sound model into the UI Sound, pages of sounds, and the local SoundEntity.
 * mapSound fills missing values with defaults and maps the nested user through UserMapper only
 * when it is present. mapPage reuses mapSound for each item.
 */
package sound.repository

import app.user.data.UserMapper
import tiktok.video.app.data.core.PagedResponse
import tiktok.video.app.data.sound.local.model.SoundEntity
import tiktok.video.app.data.sound.remote.model.SoundRS
import tiktok.video.app.ui.sound.model.Sound

class SoundMapper(val userMapper: UserMapper) {
    fun mapSound(soundRS: SoundRS): Sound {
        // A null url becomes an empty string and a null duration becomes 0, so the UI model never
        // holds null for these two fields.
        return Sound(
            id = soundRS.id ,
            name = soundRS.name ,
            description = soundRS.description ,
            url = soundRS.url ?: "" ,
            thumbnail = soundRS.thumbnail ,
            isOriginal = soundRS.isOriginal ,
            userId = soundRS.userId ,
            user = soundRS.user?.let { userMapper.rsToUser(it) } ,
            isLiked = soundRS.liked ,
            likesCount = soundRS.likesCount ,
            videosCount = soundRS.videosCount ,
            duration = soundRS.duration ?: 0L ,
            createdAt = soundRS.createdAt ,
            updatedAt = soundRS.updatedAt ,
            deletedAt = soundRS.deletedAt
        )
    }

    fun mapPage(soundsRS: PagedResponse<SoundRS>): PagedResponse<Sound> {
        // Item order and the paging fields total, lastPage and nextPageUrl are copied unchanged,
        // and an empty items list gives an empty page.
        return PagedResponse(
            total = soundsRS.total ,
            items = soundsRS.items.map { mapSound(it) } ,
            lastPage = soundsRS.lastPage ,
            nextPageUrl = soundsRS.nextPageUrl
        )
    }

    /**
     * Arguments are positional, so their order must match SoundEntity's constructor. The user is
     * not stored, url is passed as received, and only duration is defaulted to 0.
     */
    fun toEntity(soundRS: SoundRS) = SoundEntity(
        soundRS.id, soundRS.name, soundRS.description, soundRS.url, soundRS.thumbnail,
        soundRS.isOriginal, soundRS.userId, soundRS.liked, soundRS.likesCount, soundRS.videosCount,
        soundRS.duration ?: 0, soundRS.createdAt, soundRS.updatedAt, soundRS.deletedAt
    )
}
