/*
 * Thin Fragment-facing wrappers that forward navigation options and result lookup to ToastHelper,
 * adding no logic of their own.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import app.util.ToastHelper

fun defaultNavOptions(): NavOptions = ToastHelper.defaultNavOptions()

/** The result the screen above handed back under [key]. */
fun <T> Fragment.getNavigationResult(key: String): MutableLiveData<T>? =
    ToastHelper.getResultLiveData(this, key)
