/*
 * Tracks a MotionLayout transition's progress and, once the transition completes, extends or
 * shrinks the floating action button from the last reported value.
 */
package app.hashtag.ui

import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding.HashtagBinding

class MotionProgressListener(
    val binding:HashtagBinding
): MotionLayout.TransitionListener {
    /**
     * Holds the last progress from onTransitionChange; it starts at zero and is never reset
     * between transitions.
     */
    var progress = 0f
    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int
    ) {

    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        // Stored because onTransitionCompleted receives no progress value of its own.
        this.progress = progress
    }

    // extend the button while the header is mostly open, shrink it once mostly collapsed
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Exactly 0.5 matches neither branch, so the button keeps its current state; for example,
        // 0.3 extends it and 0.8 shrinks it.
        if (progress < 0.5f) {
            binding.fab.extend()
        } else if (progress > 0.5f) {
            binding.fab.shrink()
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {

    }
}
