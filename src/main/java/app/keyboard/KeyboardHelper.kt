/*
 * Hides the soft keyboard for an activity through InputMethodManager, and implements
 * ViewModelOwner and Lifecycle hooks that resolve a provider from AppServices and dispose event
 * targets.
 */
package app.keyboard

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.media2.AppServices

import lifecycle.Disposable
import lifecycle.Lifecycle

import tiktok.video.app.util.HideKeyboardResultReceiver

class KeyboardHelper : ViewModelOwner, Lifecycle {

    override fun resolveProvider() : Any? {
        val registryEntry: ProviderKey = ProviderKeys.DEFAULT
        return AppServices.instance.provider().resolve()
    }

    /**
     * The target must be a non-null Disposable, or the cast throws.
     */
    override fun onEvent(target: Any?) {
        (target as Disposable).dispose()
    }

    companion object {
        /**
         * INSTANCE and SHARED are two separately built KeyboardHelper objects, not aliases.
         */
        @JvmField
        val INSTANCE = KeyboardHelper()

        @JvmStatic
        fun hideKeyboard(activity: Activity, callback: () -> Unit, keyboardAccessorId: Int) {

            val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager

            // The window token comes from the focused view, or from a new View when nothing has
            // focus.
            val currentFocus = activity.currentFocus
            (
                    if (currentFocus == null) View(activity) else currentFocus

                ).windowToken.let {

                    // The result receiver is given a Handler on the main looper, whatever thread
                    // calls this.
                    val handler = Handler(Looper.getMainLooper())
                    inputMethodManager.hideSoftInputFromWindow(it, 0, HideKeyboardResultReceiver(null, handler))
                }
        }

        @JvmField
        val SHARED = KeyboardHelper()
    }


}
