package tiktok.video.app.util.view.videosdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sound effects panel of the capture screen, with the listener told of the chosen effect. */
class SoundEffectsPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    fun interface SoundEffectsSettingPanelListener {
        fun onEffectChanged(effectType: Int)
    }

    private var listener: SoundEffectsSettingPanelListener? = null

    fun setSoundEffectsSettingPanelListener(listener: SoundEffectsSettingPanelListener?) {
        this.listener = listener
    }
}
