/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed unless the SDK
 * level read by reflection is below 19, in which case the base class handles it.
 */
package app.exception

import platform.BaseThrowableSuppressor

open class ThrowableSuppressor : BaseThrowableSuppressor() {

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = run {
            val reflectedValue = runCatching {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionClass.getField("SDK_INT")
                sdkIntField.get(null)
            }.getOrNull()

            (reflectedValue as? Int)?.takeIf { it > 0 }
        }
    }

    override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        // Below SDK 19 the base behaviour is used instead of Throwable.addSuppressed
        if (sdkInt != null && sdkInt < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
