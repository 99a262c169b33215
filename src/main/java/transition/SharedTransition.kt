package transition

import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * Moves a shared view between its place on two screens: growing on the way in, shrinking back on
 * return ([isReturn]).
 */
class SharedTransition(isReturn: Boolean) : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeClipBounds())
        addTransition(ChangeImageTransform())
        duration = 300
        interpolator = if (isReturn) AccelerateInterpolator() else DecelerateInterpolator()
    }
}
