/*
 * Reorders the arguments for FontLoader.showConfirmationDialog and passes 0 for its two parameters
 * that this helper does not expose.
 */
package app.util

import android.content.Context
import util.FontLoader

/**
 * Asks [messageRes] under [titleRes] in the confirmation dialog; only the confirming button runs
 * [onConfirmed].
 */
fun Context.showOkCancelAlert(iconRes: Int, titleRes: Int, messageRes: Int, onConfirmed: () -> Unit) {
    FontLoader.showConfirmationDialog(this, iconRes, messageRes, 0, titleRes, 0, onConfirmed)
}
