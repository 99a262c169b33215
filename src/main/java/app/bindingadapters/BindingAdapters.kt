/*
 * Static entry points for generated binding code: two forward to ViewBindingAdapters, applyInsets
 * grows a view's padding and margins by window insets, and setupRecyclerView supplies a default
 * layout manager. applyInsets records the view's starting padding and margins once, when it is
 * called. Every later insets pass adds to those starting values, not to the current ones, so
 * repeated passes never add the insets twice. It then makes sure a first pass happens, either now
 * or on attach.
 */
package app.bindingadapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import viewadapters.ViewBindingAdapters

/**
 * Binding adapters the generated bindings call: visibility, window insets and images.
 */
object BindingAdapters {

    /**
     * JvmStatic makes these plain static methods that the generated Java bindings can call.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindingAdapters.setVisible(view, visible)

    @JvmStatic
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        thumbnailUrl: String?,
        error: Drawable?,
        scaleType: ImageView.ScaleType?
    ) = ViewBindingAdapters.loadImage(view, url, placeholder, thumbnailUrl, error, scaleType)

    /**
     * Adds the window insets to the view's own padding and margins, side by side: first the
     * system bars then the gesture areas as padding, then the same two as margins, each in the
     * order left, top, right, bottom. With [consume] the insets stop at this view.
     */
    @JvmStatic
    fun applyInsets(
        view: View,
        consume: Boolean,
        paddingLeft: Boolean, paddingTop: Boolean, paddingRight: Boolean, paddingBottom: Boolean,
        gesturePaddingLeft: Boolean, gesturePaddingTop: Boolean,
        gesturePaddingRight: Boolean, gesturePaddingBottom: Boolean,
        marginLeft: Boolean, marginTop: Boolean, marginRight: Boolean, marginBottom: Boolean,
        gestureMarginLeft: Boolean, gestureMarginTop: Boolean,
        gestureMarginRight: Boolean, gestureMarginBottom: Boolean
    ) {
        val padding = booleanArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
        val gesturePadding =
            booleanArrayOf(gesturePaddingLeft, gesturePaddingTop, gesturePaddingRight, gesturePaddingBottom)
        val margin = booleanArrayOf(marginLeft, marginTop, marginRight, marginBottom)
        val gestureMargin =
            booleanArrayOf(gestureMarginLeft, gestureMarginTop, gestureMarginRight, gestureMarginBottom)
        // With no flag set and no consuming, a listener would change nothing, so none is installed
        // and any listener set earlier stays.
        if (!consume && (padding + gesturePadding + margin + gestureMargin).none { it }) return

        // Captured outside the listener so every pass starts from these values.
        val initialPadding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        // A view whose layout params carry no margins gets padding only; its margin flags then
        // have no effect.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initialMargin = params?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
            val barSides = intArrayOf(bars.left, bars.top, bars.right, bars.bottom)
            val gestureSides = intArrayOf(gestures.left, gestures.top, gestures.right, gestures.bottom)
            // Example: base 16, bar top 24, gesture top 10, with only the bar flag set, gives 16 +
            // 24 = 40 for the top.
            fun side(i: Int, base: Int, bar: BooleanArray, gesture: BooleanArray) =
                base + (if (bar[i]) barSides[i] else 0) + (if (gesture[i]) gestureSides[i] else 0)

            v.setPadding(
                side(0, initialPadding[0], padding, gesturePadding),
                side(1, initialPadding[1], padding, gesturePadding),
                side(2, initialPadding[2], padding, gesturePadding),
                side(3, initialPadding[3], padding, gesturePadding)
            )
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams
            if (lp != null && initialMargin != null) {
                lp.setMargins(
                    side(0, initialMargin[0], margin, gestureMargin),
                    side(1, initialMargin[1], margin, gestureMargin),
                    side(2, initialMargin[2], margin, gestureMargin),
                    side(3, initialMargin[3], margin, gestureMargin)
                )
                // Setting layoutParams again makes the view request a new layout, which changing
                // the margins in place does not do.
                v.layoutParams = lp
            }
            if (consume) WindowInsetsCompat.CONSUMED else insets
        }
        // Insets are dispatched only to attached views: an attached view asks for a pass now, and
        // a detached one asks once it attaches.
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the request is made on the first
                    // attach only and not on later reattaches.
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    /** Gives a list without a layout manager a vertical LinearLayoutManager (its scroll listeners read positions from one). */
    @JvmStatic
    fun setupRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        // The default layout manager is vertical and not reversed, as LinearLayoutManager(context)
        // creates it.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        }
    }
}
