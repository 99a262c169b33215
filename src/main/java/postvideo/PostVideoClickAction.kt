/*
 * On click, starts draftSaveCoroutine in GlobalScope, so it is not cancelled with this screen,
 * then leaves: it finishes the host activity when that is a CameraActivity, otherwise navigates up
 * one step.
 */
package postvideo

import android.view.View
import tiktok.video.app.ui.camera.CameraActivity
import tiktok.video.app.ui.video.post.PostVideoFragment
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PostVideoClickAction(private val fragment: PostVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel = fragment.viewModel

        GlobalScope.launch {
            viewModel.draftSaveCoroutine()
        }

        if (fragment.activity is CameraActivity) {
            fragment.activity?.finish()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
