package tiktok.video.app.util.view.videosdk

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * An in-layout progress panel for video processing: a title, a bar and a cancel button. A negative
 * progress shows the bar as waiting until the first real value arrives.
 */
class ProcessProgressDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val progressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val cancelButton = Button(context).apply { setText(android.R.string.cancel) }
    private var cancelListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.argb(160, 0, 0, 0))
        addView(titleView)
        addView(progressView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(cancelButton)
        cancelButton.setOnClickListener {
            visibility = View.GONE
            cancelListener?.invoke()
        }
        isClickable = true
    }

    fun setTileTextRes(@StringRes titleResId: Int) {
        titleView.setText(titleResId)
    }

    fun setProgress(progress: Int) {
        progressView.isIndeterminate = progress < 0
        if (progress >= 0) progressView.progress = progress.coerceAtMost(100)
    }

    fun getProgress(): Int = if (progressView.isIndeterminate) -1 else progressView.progress

    /** Shows the panel at the given progress (-1: waiting). */
    fun show(progress: Int) {
        setProgress(progress)
        visibility = View.VISIBLE
    }

    fun dismiss() {
        visibility = View.GONE
    }

    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }
}
