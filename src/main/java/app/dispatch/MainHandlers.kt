package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher for the main looper, or null when it cannot be created.
private val mainDispatcher: HandlerDispatcher? = runCatching {
    // Any failure here, such as no main looper, leaves the dispatcher null instead of failing
    // class initialisation.
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
}.getOrNull()

/**
 * Creates a Handler for [looper].
 * When [invokeImmediately] is set, the handler is created through `Handler.createAsync` on API 28+,
 * or through the (Looper, Callback, boolean) constructor below that, falling back to a plain Handler
 * when that constructor is missing.
 */
fun createHandler(looper: Looper, invokeImmediately: Boolean): Handler {
    // Only async handlers need reflection; ordinary handlers use the public constructor.
    if (invokeImmediately) {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is looked up reflectively and called as a static method, hence the null
            // receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden constructor the handler is created without async messages.
            return Handler(looper)
        }
        // The final true makes messages async; the callback is left null.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
