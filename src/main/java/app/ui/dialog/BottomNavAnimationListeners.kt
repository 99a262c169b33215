/*
 * A bitmap snapshot of the bottom bar, drawn in the parent's overlay, stands in for the bar while
 * it slides. The update listeners move the snapshot on each frame. The end listeners remove it,
 * and the slide-in one then makes the real bar visible.
 */
package app.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Listeners of BottomNavAnimator: the animated value is the top of the bar's snapshot, which
 * keeps the bar's left, right and height; at the end the snapshot leaves the parent's overlay.
 */
open class AnimationUpdateListener(private val snapshot: BitmapDrawable, private val bar: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does; a Float value fails
        // this cast.
        val top = animation.animatedValue as Int
        // Bounds take the bar's current left, right and height. For example, a top of 1800 and a
        // height of 56 give bounds from 1800 to 1856.
        snapshot.setBounds(bar.left, top, bar.right, top + bar.height)
    }
}

/** Same movement while the bar slides back in. */
class AnimationUpdateListenerOut(snapshot: BitmapDrawable, bar: View) : AnimationUpdateListener(snapshot, bar)

/** End of the hide: the bar is already GONE, only the snapshot goes. */
class AnimationListenerIn(private val parent: ViewGroup, private val snapshot: BitmapDrawable) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        parent.overlay.remove(snapshot)
    }
}

/** End of the show: the snapshot goes and the real bar appears in its place. */
class AnimationListenerOut(private val parent: ViewGroup, private val snapshot: BitmapDrawable, private val bar: View) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        parent.overlay.remove(snapshot)
        bar.visibility = View.VISIBLE
    }
}
