/*
 * Builds a centered vertical column of an icon, a message and a retry button entirely in code,
 * meant to stand in for content that failed to load. The constructor reads the ErrorView styleable
 * attributes to pick the background and the text colors, then adds the three children with equal
 * spacing. The default message is a bold title, a blank line and a body text, both from string
 * resources. Public setters later swap the icon, message, retry click handling and the button's
 * bottom margin.
 */
package tiktok.video.app.util.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.text.inSpans
import androidx.core.text.toSpanned
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dimensions.dp
import listeners.clickWithDebounceOnNonNull
import tiktok.video.app.R

/**
 *  A drop-in error view that's customizable through attributes.
 */

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The same attribute set is passed to each child, so attributes in the layout tag also reach
     * the icon, text and button.
     */
    private val icon: AppCompatImageView =
        AppCompatImageView(
            context,
            attrs
        ).apply {
            setImageResource(2131231292)
            id = 2131362507
        }

    private val messageView = MaterialTextView(
        context,
        attrs
    ).apply {
        textSize = 16f
        isAllCaps = false
        id = 2131363072
        typeface = ResourcesCompat.getFont(context, 2131296259)
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_GRAVITY
        // The first string is wrapped in a bold span; toSpanned keeps that span when assigned as
        // text.
        text = SpannableStringBuilder().apply {
            inSpans(StyleSpan(Typeface.BOLD)) {
                append(context.getString(2131952302))
            }
            append("\n\n")
            append(context.getString(2131952228))
        }.toSpanned()
    }

    private val retryButton: MaterialButton = MaterialButton(
        context,
        attrs
    ).apply {
        setText(2131952264)
        isAllCaps = false
        id = 2131361993
        gravity = Gravity.CENTER
        textAlignment = TEXT_ALIGNMENT_CENTER
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, 2131099714))
    }

    init {
        // The numbers used below are indexes into the R.styleable.ErrorView array, not resource
        // ids.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ErrorView,
            0,
            0
        ).apply {
            // A value at this index is tried as a drawable first and read as a color if that
            // throws; with no value the background is black.
            if (hasValue(1)) {
                try {
                    background = getDrawableOrThrow(1)
                } catch (exp: Exception) {
                    setBackgroundColor(getColor(1, Color.BLACK))
                }
            } else {
                setBackgroundColor(Color.BLACK)
            }
            // This runs after index 1, so a value here replaces that background, and with no value
            // here the background ends black whatever index 1 set.
            if (hasValue(3)) {
                try {
                    background = getDrawableOrThrow(3)
                } catch (exp: Exception) {
                    setBackgroundColor(getColor(3, Color.BLACK))
                }
            } else {
                setBackgroundColor(Color.BLACK)
            }
            var messageColorStateList =
                ColorStateList.valueOf(Color.BLACK)
            // Black is kept when the attribute is missing, resolves to null or throws.
            if (hasValue(0)) {
                try {
                    messageColorStateList =
                        getColorStateList(0) ?: ColorStateList.valueOf(Color.BLACK)
                } catch (exp: Exception) {
                    // Ignore.
                }
            }
            var buttonColorStateList = ColorStateList.valueOf(Color.BLACK)
            if (hasValue(2)) {
                try {
                    // A present attribute that resolves to null falls back to the message color; a
                    // missing one leaves the button text black.
                    buttonColorStateList =
                        getColorStateList(2) ?: messageColorStateList
                } catch (exp: Exception) {
                    // Ignore.
                }
            }
            // The array is released before layout work; the following unqualified calls resolve to
            // the view because TypedArray has no such members.
            recycle()

            orientation = VERTICAL
            gravity = Gravity.CENTER
            isSaveFromParentEnabled = true

            messageView.setTextColor(messageColorStateList)
            retryButton.setTextColor(buttonColorStateList)

            // Each child gets 8dp above and below, so neighbouring children sit 16dp apart; the
            // icon is a 120dp square.
            val sizeQuarter = 8.dp
            addView(icon, LayoutParams(120.dp, 120.dp).apply {
                gravity = Gravity.CENTER
                topMargin = sizeQuarter
                bottomMargin = sizeQuarter
            })
            addView(messageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                topMargin = sizeQuarter
                bottomMargin = sizeQuarter
            })
            addView(retryButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                topMargin = sizeQuarter
                bottomMargin = sizeQuarter
            })
        }
    }

    /**
     * Passing null removes the icon image.
     */
    fun setRetryImage(drawable: Drawable?) {
        icon.setImageDrawable(drawable)
    }

    fun setRetryListener(listener: View.OnClickListener?) {
        retryButton.clickWithDebounceOnNonNull(listener)
    }

    /**
     * Plain text replaces the default spanned message, so the bold title is lost.
     */
    fun setRetryMessage(text: String?) {
        messageView.text = text
    }

    /**
     * Takes dp and converts to pixels; reassigning layoutParams makes the button lay out again
     * with the new margin.
     */
    fun setViewMarginBottom(marginBottom: Int) {
        (retryButton.layoutParams as LayoutParams).apply {
            bottomMargin = marginBottom.dp
            retryButton.layoutParams = this
        }
    }
}
