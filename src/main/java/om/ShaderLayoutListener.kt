/*
 * One-shot layout listener that, after the progress bar's first layout, stores its measured width
 * and, when gradient colors exist, gives the progress paint a linear gradient shader.
 */
package om

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewTreeObserver
import timber.log.Timber
import tiktok.video.app.util.view.videosdk.segmentProgress.SegmentedProgressBar

class ShaderLayoutListener(private val progressBar: SegmentedProgressBar) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so later layout passes do not rebuild the shader.
        progressBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        progressBar.progressBarWidth = progressBar.width
        Timber.tag(SegmentedProgressBar::class.java.simpleName)
        Timber.d("setShader: progressBarWidth : " + progressBar.progressBarWidth)
        if (progressBar.gradientColors.isNotEmpty()) {
            // The gradient runs from the top-left corner to the bottom-right corner and mirrors
            // beyond it.
            val shader: Shader = LinearGradient(
                0F, 0F,
                progressBar.progressBarWidth.toFloat(),
                progressBar.height.toFloat(),
                progressBar.gradientColors, null,
                Shader.TileMode.MIRROR
            )
            progressBar.progressPaint.shader = shader

        }
    }
}
