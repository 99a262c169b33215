package app.download

import com.tencent.ugc.TXVideoEditConstants
import com.tencent.ugc.TXVideoEditer
import java.io.File

class VideoGenerateCallback(
    private val generator: VideoDownloader,
    private val callback: (File?) -> Unit,
    private val outputFile: File,
) : TXVideoEditer.TXVideoGenerateListener {

    // Generation covers the second half of the overall progress (50..100).
    override fun onGenerateProgress(progress: Float) {
        // Progress 0.0 to 1.0 maps to 50 to 100; for example 0.4 gives 70.
        generator.showProgress(
            ((progress.times(50)).toInt() + 50).coerceIn(50, 100)
        )
    }

    override fun onGenerateComplete(generateResult: TXVideoEditConstants.TXGenerateResult?) {
        // Detaches the listener first so no later progress reaches a finished download.
        generator.generateListener = null
        generator.getVideoEditor().setVideoGenerateListener(null)

        // On success, prefers the watermark file when it exists and is not empty, otherwise the plain output.
        val result =
            if (generateResult?.retCode != 0) {
                null
            } else if (generator.getWatermarkDir()?.exists() == true && (generator.getWatermarkDir()?.length() ?: 0L) > 0L) {
                generator.getWatermarkDir()
            } else outputFile
        callback.invoke(result)
    }
}
