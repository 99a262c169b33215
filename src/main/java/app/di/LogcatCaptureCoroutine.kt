/*
 * Clears the logcat buffer, then starts logcat writing warnings and above from the main and crash
 * buffers to Log/log.txt under app files.
 */
package app.di

import java.io.File
import tiktok.video.app.ShararaApp

class LogcatCaptureCoroutine(private val app: ShararaApp) {

    fun capture() {
        val dir = File(app.filesDir, "Log")
        val file = File(dir, "log.txt")
        if (!dir.exists()) {
            dir.mkdir()
        }
        try {
            // Any failure to start either command is silently ignored.
            Runtime.getRuntime().exec("logcat -c")
            Runtime.getRuntime()
                .exec("logcat *:W -b main,crash -v tag,printable output -f $file")
        } catch (e: Exception) {
        }
    }
}
