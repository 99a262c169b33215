/*
 * Static helpers callable from Java. Toasts are posted through one lazily built main-looper
 * Handler, and the fragment overloads return early when detached. Results pass through the
 * SavedStateHandles of back stack entries, and navigation uses fade NavOptions. Several methods
 * are plain aliases of show or defaultNavOptions.
 */
package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.dialog.LongToastRunnable
import app.ui.dialog.ShortStringToastRunnable
import app.ui.dialog.ShortToastRunnable
import java.io.InputStream

/**
 * Toasts posted on the main thread, so they can be shown from any thread, and the results that
 * screens hand back to the screen below them.
 */
object ToastHelper {

    /**
     * Built on first use and bound to the main looper, so a post from any thread runs there.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Shows [message] as a short toast. */
    @JvmStatic
    fun show(context: Context, message: String) {
        mainHandler.post(ShortStringToastRunnable(context, message))
    }

    /** Shows the string resource [messageId] as a short toast; a detached fragment shows none. */
    @JvmStatic
    fun show(fragment: Fragment, messageId: Int) {
        // The context is taken now; the toast later runs with it even if the fragment detaches in
        // the meantime.
        val context = fragment.context ?: return
        mainHandler.post(ShortToastRunnable(context, messageId))
    }

    @JvmStatic
    fun showToast(fragment: Fragment, messageId: Int) = show(fragment, messageId)

    @JvmStatic
    fun showToast(fragment: Fragment, message: String) {
        val context = fragment.context ?: return
        // Goes through the Context overload, which posts a ShortStringToastRunnable.
        show(context, message)
    }

    @JvmStatic
    fun showToastMessage(fragment: Fragment, message: String) = showToast(fragment, message)

    @JvmStatic
    fun showMessage(fragment: Fragment, messageId: Int) = show(fragment, messageId)

    /** Errors stay on screen longer. */
    @JvmStatic
    fun showErrorToast(fragment: Fragment, messageId: Int) {
        val context = fragment.context ?: return
        // Follows the same detach rule as show, but posts a LongToastRunnable.
        mainHandler.post(LongToastRunnable(context, messageId))
    }

    /**
     * Reads the stream to its end into one array and leaves the stream open; the caller must close
     * it.
     */
    @JvmStatic
    fun readBytes(input: InputStream): ByteArray = input.readBytes()

    /** The result the screen above hands back under [key], or null outside navigation. */
    @JvmStatic
    fun <T> getResultLiveData(fragment: Fragment, key: String): MutableLiveData<T>? =
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

    /** Hands [result] under [key] to the screen below this one. */
    @JvmStatic
    fun <T> sendResult(fragment: Fragment, key: String, result: T) {
        // With no previous back stack entry, for example on the graph's start screen, the result
        // is dropped. findNavController throws outside a NavHost.
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    /** Navigation that fades screens in and out. */
    @JvmStatic
    fun defaultNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(android.R.anim.fade_in)
        .setExitAnim(android.R.anim.fade_out)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out)
        .build()

    /**
     * Each call builds a new NavOptions equal to what defaultNavOptions returns.
     */
    @JvmStatic
    fun navOptions(): NavOptions = defaultNavOptions()
}
