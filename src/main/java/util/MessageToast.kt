package util

import android.content.Context
import app.util.showToast

/** Shows the string resource [messageResId] of [resourceProvider] as a short toast. */
fun showMessageToast(resourceProvider: Context, messageResId: Int) {
    showToast(resourceProvider, messageResId)
}
