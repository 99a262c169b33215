/*
 * Likes the current video when it is loaded and not yet liked. Then, if the fragment is still
 * added, not detached or being removed, and its state is not saved, it plays a Lottie like
 * animation at the touch point. LikeAnimationListener removes that view later.
 */
package app.fragment.injection

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.viewModelScope

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.launch

// Likes the video and plays the like animation at the touch point
class LikeAnimationAction(private val fragment: VideoItemFragment, private val event: MotionEvent) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        val video = model.video.value
        if (video != null && !video.isLiked) {
            model.viewModelScope.launch { model.likeVideo(video) }
        }
        val binding = fragment.binding!!
        val container = binding.root as ViewGroup
        if (!fragment.isStateSaved && !fragment.isDetached && !fragment.isRemoving && fragment.isAdded) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val width = container.width
            val params = FrameLayout.LayoutParams(container.width / 2, container.height / 2)
            val view = LottieAnimationView(fragment.requireContext())
            view.layoutParams = params
            // The view is half the container's width, so subtracting a quarter of that width
            // centres it on the touch. A touch at x 400 in an 800-wide container places the
            // 400-wide view at x 200.
            view.x = x.toFloat() - width / 4
            view.y = y.toFloat() - width / 2
            container.addView(view)
            view.setImageAssetsFolder("images_like")
            view.setAnimation(2131886082)
            view.playAnimation()
            view.addAnimatorListener(LikeAnimationListener(view, container))
        }
    }
}
