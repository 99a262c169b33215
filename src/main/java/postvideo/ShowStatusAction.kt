/*
 * Click handler that ignores the clicked view and hides the binding's details layout through
 * ViewClickBinder.
 */
package postvideo

import android.view.View
import app.databinding.PostVideoBinding
import views.ViewClickBinder

internal class ShowStatusAction(private val binding: PostVideoBinding) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        ViewClickBinder.hide(view = binding.detailsLayout)
    }
}
