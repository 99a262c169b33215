/*
 * A ResultReceiver that logs each delivered result code and bundle, then runs the optional
 * callback; with a non-null handler, delivery happens on that handler's thread.
 */
package tiktok.video.app.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import timber.log.Timber

class HideKeyboardResultReceiver(
        val callback: (() -> Unit)?,
        handler: Handler?
) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        Timber.tag("ActivityExt")
        Timber.d("resultCode = $resultCode, resultData = $resultData")
        callback?.invoke()
    }
}
