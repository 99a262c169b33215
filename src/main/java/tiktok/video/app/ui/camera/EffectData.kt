package tiktok.video.app.ui.camera

/** An effect laid on the video from [startTime] to [endTime] (ms), drawn in [color] on the timeline. */
data class EffectData(
    val effectId: Int,
    val startTime: Long,
    var endTime: Long,
    val color: Int,
)
