package util

import androidx.fragment.app.Fragment
import app.util.showToast

/** Shows the string resource [messageId] as a short toast from this fragment. */
fun Fragment.toast(messageId: Int) = showToast(messageId)
