/*
 * Hides the keyboard through the input method manager, using the focused view's window token. The
 * JvmName gives the extension a separate JVM name, since it would otherwise clash with the
 * function above as a static hideKeyboard(Activity).
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import tiktok.video.app.util.HideKeyboardResultReceiver

/**
 * Closes the soft keyboard of [activity]'s focused view, as `app.keyboard.KeyboardHelper.hideKeyboard`
 * does (that file stays out of the build, see README); [callback] runs on the main thread once the
 * input method answers.
 */
@JvmOverloads
fun hideKeyboard(activity: Activity, callback: (() -> Unit)? = null) {
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A new View that was never attached has no window token, so with no focus there is no window
    // for the request to act on.
    val view = activity.currentFocus ?: View(activity)
    // Flags of 0 ask for no special hide mode. The main-looper Handler makes the receiver's result
    // arrive on the main thread.
    manager.hideSoftInputFromWindow(view.windowToken, 0, HideKeyboardResultReceiver(callback, Handler(Looper.getMainLooper())))
}

/** Closes the soft keyboard of this activity. */
@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() = hideKeyboard(this)
