/*
 * Polls the fragment's player about every 100 ms while the coroutine's job is active, showing the
 * total length, the elapsed time and a percentage, and stops once progress reaches 100.
 */
package app.sound

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import tiktok.video.app.R
import tiktok.video.app.ui.sound.SoundDetailFragment

class ProgressUpdater(private val fragment: SoundDetailFragment) {
    suspend fun run() {

        do {
            val duration = fragment.player?.duration ?: 0L
            val position = fragment.player?.currentPosition ?: 0L

            // A zero or unknown duration would divide by zero, so the views stay unchanged and
            // polling goes on.
            if (duration > 0) {
                fragment.binding?.apply {
                    // Playback progress in percent
                    val currentProgress = position * 100 / duration

                    // Milliseconds become whole minutes and leftover seconds, so 95,000 ms gives 1
                    // and 35.
                    timeText.text =
                        this@ProgressUpdater.fragment.getString(
                            R.string.duration_format,
                            duration / 1000 / 60,
                            duration / 1000 % 60
                        )

                    nameText.text =
                        this@ProgressUpdater.fragment.getString(
                            R.string.duration_format,
                            position / 1000 / 60,
                            position / 1000 % 60
                        )

                    progressBar.progress = currentProgress.toInt()
                    // Since apply is inline, this return exits run; truncating division reaches
                    // 100 only when the position reaches the duration.
                    if (currentProgress.toInt() == 100) return
                }

            }
            // Wait 100 ms before the next update
            delay(100)
        } while (coroutineContext[Job]?.isActive == true)

    }
}
