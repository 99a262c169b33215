/*
 * Checks the private radio button when the view this action is attached to is clicked.
 */
package postvideo

import android.view.View
import app.databinding.PostVideoBinding

class SelectOptionOneAction(private val binding: PostVideoBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.privateRadio.isChecked = true
    }
}
