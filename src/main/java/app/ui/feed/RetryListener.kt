/*
 * Dismisses first and then runs the action, so the snackbar is still dismissed if the action
 * throws.
 */
package app.ui.feed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The retry action of [BaseStatusViewModel.showRetrySnackbar]: runs [action] and dismisses [snackbar]. */
class RetryListener(private val action: () -> Unit, private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        snackbar.dismiss()
        action()
    }
}
