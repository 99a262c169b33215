/*
 * Groups one video with its sound and user records into a single immutable value.
 */
package tiktok.video.app.data.video.local.model

import androidx.annotation.Keep
import tiktok.video.app.data.sound.local.model.SoundEntity
import tiktok.video.app.data.user.local.model.UserEntity

@Keep
data class VideoData(

    val video: VideoEntity,

    val sound: SoundEntity,

    val user: UserEntity
)
