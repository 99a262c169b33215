package tiktok.video.app.ui.sound.model

/**
 * Whether the sound detail screen's preview is playing; the stop image shows while PAUSED.
 */
enum class SoundPlayState {
    PLAYING,
    PAUSED
}
