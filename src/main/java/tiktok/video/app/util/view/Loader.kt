/*
 * Shows a looping Lottie animation as a loading indicator that plays only while visible. The
 * constructor reads the Loader styleable attributes to set the background, the animation's gravity
 * and its margins, then adds a 120dp animation view with those settings. Visibility callbacks
 * start or pause playback, and the setters change the animation view's layout params after
 * construction, each reassigning them so the change takes effect.
 */
package tiktok.video.app.util.view

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import androidx.core.content.res.getDrawableOrThrow
import dimensions.dp
import tiktok.video.app.R
import timber.log.Timber

class Loader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val animationView: LottieAnimationView = LottieAnimationView(
        context,
        attrs
    )

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.Loader,
            0,
            0
        ).apply {
            // Numbers here are indexes into R.styleable.Loader; each background value is tried as
            // a drawable, then as a color, defaulting to black.
            if (hasValue(1)) {
                try {
                    background = getDrawableOrThrow(1)
                } catch (exp: Exception) {
                    setBackgroundColor(getColor(1, Color.BLACK))
                }
            } else {
                setBackgroundColor(Color.BLACK)
            }
            // Applied after index 1, so a value here replaces that background, and its absence
            // resets the background to black.
            if (hasValue(7)) {
                try {
                    background = getDrawableOrThrow(7)
                } catch (exp: Exception) {
                    setBackgroundColor(getColor(7, Color.BLACK))
                }
            } else {
                setBackgroundColor(Color.BLACK)
            }

            // A local value only used for the animation's layout params; it does not change this
            // layout's own gravity.
            var gravity = Gravity.CENTER
            if (hasValue(0)) {
                try {
                    gravity = getInt(0, Gravity.CENTER)
                } catch (exp: Exception) {
                    // Ignore
                }
            }

            // getDimension returns pixels, so these margins are already converted from the units
            // used in the layout file.
            val margin = RectF()
            if (hasValue(5)) {
                margin.left = getDimension(5, 0.0f)
            }
            if (hasValue(4)) {
                margin.right = getDimension(4, 0.0f)
            }
            if (hasValue(6)) {
                margin.top = getDimension(6, 0.0f)
            }
            if (hasValue(3)) {
                margin.bottom = getDimension(3, 0.0f)
            }
            // Read last, so a single margin wins over the per-side ones: left 4px and margin 10px
            // end with all sides 10px.
            if (hasValue(2)) {
                val value = getDimension(2, 0.0f)
                margin.set(value, value, value, value)
            }
            recycle()

            // The animation loops without end; playback itself is left to the visibility
            // callbacks.
            with(animationView) {
                setAnimation(2131886080)
                repeatCount = LottieDrawable.INFINITE
                val size = 120.dp
                id = 2131362620

                // addView resolves to this Loader, since the animation view is not a container;
                // float margins are truncated, so 3.7px becomes 3px.
                addView(this, LayoutParams(size, size, gravity).also {
                    it.marginStart = margin.left.toInt()
                    it.marginEnd = margin.right.toInt()
                    it.topMargin = margin.top.toInt()
                    it.bottomMargin = margin.bottom.toInt()
                })
            }
        }
    }

    /**
     * Called when this view or an ancestor changes visibility; any state other than VISIBLE pauses
     * rather than stops, so playback resumes where it left off.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        try {
            if (visibility == VISIBLE) {
                animationView.playAnimation()
            } else {
                animationView.pauseAnimation()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only pauses; playback restarts only through onVisibilityChanged, not when the window becomes
     * visible again.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != VISIBLE) {
            try {
                animationView.pauseAnimation()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sets both the absolute and the relative start margin so either layout direction gets the
     * value; the argument is in pixels, unlike setSize and setLoaderMarginBottom, which take dp.
     */
    fun setContentMarginStart(marginStart: Float) {
        (animationView.layoutParams as LayoutParams).apply {
            val value = marginStart.toInt()
            leftMargin = value
            this.marginStart = value
            animationView.layoutParams = this
        }
    }

    fun setContentMarginEnd(marginEnd: Float) {
        (animationView.layoutParams as LayoutParams).apply {
            val value = marginEnd.toInt()
            rightMargin = value
            this.marginEnd = value
            animationView.layoutParams = this
        }
    }

    fun setContentMarginTop(marginTop: Float) {
        (animationView.layoutParams as LayoutParams).apply {
            topMargin = marginTop.toInt()
            animationView.layoutParams = this
        }
    }

    fun setContentMarginBottom(marginBottom: Float) {
        (animationView.layoutParams as LayoutParams).apply {
            bottomMargin = marginBottom.toInt()
            animationView.layoutParams = this
        }
    }

    /**
     * Applies one pixel value to every side, matching the shared margin attribute read in init.
     */
    fun setContentMargin(margin: Float) {
        (animationView.layoutParams as LayoutParams).apply {
            val value = margin.toInt()
            leftMargin = value
            marginStart = value
            rightMargin = value
            marginEnd = value
            bottomMargin = value
            topMargin = value
            animationView.layoutParams = this
        }
    }

    fun setContentGravity(gravity: Int) {
        (animationView.layoutParams as LayoutParams).apply {
            this.gravity = gravity
            animationView.layoutParams = this
        }
    }

    /**
     * Takes dp and makes the animation a square of that size; a 50 argument becomes 50dp converted
     * to pixels for both width and height.
     */
    fun setSize(size: Int) {
        val value = size.dp
        (animationView.layoutParams as ViewGroup.LayoutParams).apply {
            width = value
            height = value
            animationView.layoutParams = this
        }
    }

    /**
     * Takes dp, unlike setContentMarginBottom, which takes pixels directly.
     */
    fun setLoaderMarginBottom(marginBottom: Int) {
        (animationView.layoutParams as LayoutParams).apply {
            bottomMargin = marginBottom.dp
            animationView.layoutParams = this
        }
    }
}
