package tiktok.video.app.util.view.videosdk.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The video's timeline on the edit screen: its thumbnails with the marks laid on them. */
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
