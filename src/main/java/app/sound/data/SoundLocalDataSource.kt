package app.sound.data

/**
 * The sounds kept on the device; the sound repository reads none of it yet.
 */
interface SoundLocalDataSource
