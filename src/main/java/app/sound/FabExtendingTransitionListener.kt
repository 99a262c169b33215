/*
 * Remembers the last reported progress of a MotionLayout transition and, when the transition
 * completes, shrinks or extends the fab depending on which side of the halfway point it ended.
 */
package app.sound

import androidx.constraintlayout.motion.widget.MotionLayout
import app.databinding.SoundDetailBinding

class FabExtendingTransitionListener(private val binding: SoundDetailBinding) :
    MotionLayout.TransitionListener {

    /**
     * Written by onTransitionChange and read by onTransitionCompleted; it starts at 0, so a
     * completion with no reported change shrinks the fab.
     */
    private var progress: Float = 0.0f

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) = Unit

    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        this.progress = progress
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // A progress of exactly 0.5 matches neither branch and leaves the fab as it is.
        when {
            progress < 0.5f -> binding.fab.shrink()
            progress > 0.5f -> binding.fab.extend()
        }
    }
}
