/*
 * Fans log calls out to a set of CameraLogger implementations. AppLogger.broadcast forwards each
 * level call to every logger in treeArray, and each concrete logger routes its calls through
 * prepareAndLog into its own log method. A one-shot tag can be placed on every logger for the
 * current thread through LoggerTag.tag, and the next prepareAndLog on that thread consumes it.
 */
package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object AppLogger {
    val broadcast: LoggerTag = LoggerTag()
    val trees = ArrayList<CameraLogger>()

    /**
     * Volatile so a broadcast on any thread sees the latest array reference; each forEach reads
     * the field once and walks that array.
     */
    @Volatile
    var treeArray = arrayOf<CameraLogger>()

    abstract class CameraLogger {
        // Per-thread pending tag: set by LoggerTag.tag, read and cleared by prepareAndLog, so it
        // applies to one call on the thread that set it.
        val tag = ThreadLocal<String>()

        open fun verbose(message: String?, vararg args: Any) {
            prepareAndLog(Log.VERBOSE, null, message, *args)
        }

        open fun debug(message: String?, vararg args: Any) {
            prepareAndLog(Log.DEBUG, null, message, *args)
        }

        open fun info(message: String?, vararg args: Any) {
            prepareAndLog(Log.INFO, null, message, *args)
        }

        open fun warn(message: String?, vararg args: Any) {
            prepareAndLog(Log.WARN, null, message, *args)
        }

        open fun error(message: String?, vararg args: Any) {
            prepareAndLog(Log.ERROR, null, message, *args)
        }

        open fun error(t: Throwable?) {
            prepareAndLog(Log.ERROR, t, null)
        }

        open fun errorWith(t: Throwable?, message: String?, vararg args: Any) {
            prepareAndLog(Log.ERROR, t, message, *args)
        }

        // The tag is removed before the empty-message check, so even a dropped call clears it.
        // String.format runs only when arguments are given, so a bare message containing % passes
        // through as is; "id=%d" with 5 gives "id=5". With no message the stack trace alone
        // becomes the message; with both, the trace follows after a newline.
        fun prepareAndLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            val tag = this.tag.get()
            if (tag != null) {
                this.tag.remove()
            }
            var messageFinal = message
            if (messageFinal.isNullOrEmpty()) {
                // nothing to log without a message or a throwable
                if (t == null) return
                messageFinal = stackTraceToString(t)
            } else {
                if (args.isNotEmpty()) {
                    messageFinal = String.format(messageFinal, *args)
                }
                if (t != null) {
                    messageFinal += "\n" + stackTraceToString(t)
                }
            }
            log(priority, tag, messageFinal!!, t)
        }

        fun stackTraceToString(throwable: Throwable): String {
            val sw = StringWriter(256)
            // Built without autoflush, so the flush below is needed before the buffer is read.
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    class LoggerTag : CameraLogger() {
        /** A debug message to every logger, as the sponsored ad logs its video events. */
        fun log(message: String) = debug(message)

        /**
         * Every level method is overridden to forward, so nothing on the broadcaster reaches its
         * own prepareAndLog; a direct call fails with AssertionError.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        override fun verbose(message: String?, vararg args: Any) {
            treeArray.forEach {
                it.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any) {
            treeArray.forEach {
                it.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any) {
            treeArray.forEach {
                it.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any) {
            treeArray.forEach {
                it.warn(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any) {
            treeArray.forEach {
                it.error(message, *args)
            }
        }

        override fun error(t: Throwable?) {
            treeArray.forEach {
                it.error(t)
            }
        }

        override fun errorWith(t: Throwable?, message: String?, vararg args: Any) {
            treeArray.forEach {
                it.errorWith(t, message, *args)
            }
        }

        /**
         * Sets the pending tag on each current logger for this thread and returns the broadcaster
         * so a level call can be chained, as in tag(x).error(e).
         */
        fun tag(tag: String): CameraLogger {
            treeArray.forEach {
                it.tag.set(tag)
            }
            return this
        }
    }
}
