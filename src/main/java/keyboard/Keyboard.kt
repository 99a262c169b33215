package keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard of [activity]'s focused view (or its window when nothing has focus). */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** [hideKeyboard] for the activity it is called on. */
@JvmName("hideActivityKeyboard")
fun Activity.hideKeyboard() = hideKeyboard(this)
