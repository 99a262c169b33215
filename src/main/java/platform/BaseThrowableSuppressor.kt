/*
 * Open, so subclasses can change how suppressed exceptions are attached.
 */
package platform

/**
 * Attaches a suppressed exception where the runtime offers Throwable.addSuppressed, found by
 * reflection; on a runtime without it the exception is dropped.
 */
open class BaseThrowableSuppressor {
    open fun suppress(cause: Throwable, exception: Throwable) {
        addSuppressedMethod?.invoke(cause, exception)
    }

    private companion object {
        /**
         * Looked up once; a null result makes suppress a no-op. Passing one throwable as both
         * arguments makes addSuppressed throw, wrapped in InvocationTargetException.
         */
        val addSuppressedMethod = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }
}
