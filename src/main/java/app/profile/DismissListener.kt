/*
 * Click handler whose only effect is dismissing the dialog it was built with.
 */
package app.profile

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissListener(
    private val dialog: AlertDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
