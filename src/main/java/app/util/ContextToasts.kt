/*
 * Receiver shortcuts that pass this context on to the top-level showToast functions.
 */
package app.util

import android.content.Context

fun Context.showToast(messageId: Int) = showToast(this, messageId)

fun Context.showToast(message: String) = showToast(this, message)
