/*
 * Keeps the app's single progress dialog in one global slot; show both replaces and opens it, and
 * the caller closes it through the slot.
 */
package dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The one modal progress dialog (layout_progress_dialog) shown while a request runs; callers
 * dismiss it through [dialog] when the result arrives.
 */
object LoadingDialog {
    var dialog: Dialog? = null

    /** Replaces any dialog still showing, so only one is ever open. */
    fun show(context: Context) {
        dialog?.dismiss()
        // Because the dialog cannot be cancelled, back and touches outside do nothing; only a
        // dismiss call through the slot closes it.
        dialog = AlertDialog.Builder(context)
            .setView(2131558563)
            .setCancelable(false)
            .show()
    }
}
