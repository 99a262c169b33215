package tiktok.video.app.util.view.videosdk

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import tiktok.video.app.R

/**
 * The sound effects panel of the capture screen, with the listener told of the chosen effect: a
 * row of the recorder's voice-changer types, none first, the index of each being its type.
 */
class SoundEffectsPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    fun interface SoundEffectsSettingPanelListener {
        fun onEffectChanged(effectType: Int)
    }

    private var listener: SoundEffectsSettingPanelListener? = null

    init {
        val effects = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        // Light rings on the dark panel; the checked one in the accent colour.
        val rings = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(context.getColor(R.color.colorAccent), Color.WHITE),
        )
        resources.getStringArray(R.array.voice_changer_types).forEachIndexed { effectType, name ->
            effects.addView(RadioButton(context).apply {
                id = generateViewId()
                text = name
                setTextColor(Color.WHITE)
                buttonTintList = rings
                setOnClickListener { listener?.onEffectChanged(effectType) }
            })
        }
        effects.check(effects.getChildAt(0).id)
        addView(HorizontalScrollView(context).apply {
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            addView(effects)
        })
    }

    fun setSoundEffectsSettingPanelListener(listener: SoundEffectsSettingPanelListener?) {
        this.listener = listener
    }
}
