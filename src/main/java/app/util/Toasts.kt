/*
 * Top-level toasts posted on this file's own lazily built main-looper Handler, so any thread can
 * call them.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.ui.dialog.ShortStringToastRunnable
import app.ui.dialog.ShortToastRunnable

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Shows the string resource [messageId] as a short toast, from any thread. */
fun showToast(context: Context, messageId: Int) {
    // The post returns at once, and the toast shows on a later turn of the main loop, even when
    // called from the main thread.
    mainHandler.post(ShortToastRunnable(context, messageId))
}

fun showToast(context: Context, message: String) {
    mainHandler.post(ShortStringToastRunnable(context, message))
}

/** A fragment that is not attached shows nothing. */
fun Fragment.showToast(messageId: Int) {
    context?.let { showToast(it, messageId) }
}

fun Fragment.showToast(message: String) {
    context?.let { showToast(it, message) }
}
