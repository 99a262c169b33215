/*
 * On click, focuses the description input and asks the input method manager to show the soft
 * keyboard for the view the activity reports as focused.
 */
package postvideo

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.PostVideoBinding
import tiktok.video.app.ui.video.post.PostVideoFragment

class ShowKeyboardAction(private val binding: PostVideoBinding, private val fragment: PostVideoFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.descriptionInput.requestFocus()
        // When the fragment has no activity, the input still takes focus but no keyboard is
        // requested.
        val activity = fragment.activity ?: return
        val editText: View? = activity.currentFocus
        editText?.let {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(it, InputMethodManager.SHOW_FORCED)
        }
    }
}
