/*
 * Removes the like animation view from its container when the animation ends or is cancelled.
 * Start and repeat are ignored.
 */
package app.fragment.injection

// Removes the like animation view once its animation ends or is cancelled
class LikeAnimationListener(
    private val view: com.airbnb.lottie.LottieAnimationView,
    private val container: android.view.ViewGroup
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animation: android.animation.Animator) = Unit

    override fun onAnimationEnd(animation: android.animation.Animator) {
        removeIfAttached()
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
        removeIfAttached()
    }

    override fun onAnimationRepeat(animation: android.animation.Animator?) = Unit

    private fun removeIfAttached() {
        // Only a view still attached to a window is removed. After the first removal, a later
        // callback finds it detached and does nothing.
        if (view.isAttachedToWindow) {
            container.removeView(view)
        }
    }
}
