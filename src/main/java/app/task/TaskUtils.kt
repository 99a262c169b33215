/*
 * Groups shared helpers in one class: the instance methods act as a config supplier and session
 * callback, while the companion holds static utilities. await turns a callback task into a
 * suspending call. It finishes at once when the task is already done, and otherwise waits through
 * TaskCompletionListener on DirectExecutor. beginTrace and endTrace wrap Android tracing behind an
 * SDK check and must be called in matching pairs. The other helpers read flexible-type bounds,
 * build readable resource names, and run filter and reduce callbacks over a ScriptArray through an
 * Interpreter.
 */
package app.task

import android.content.res.Resources
import android.os.Trace
import config.ConfigDefaults
import config.ConfigStore
import config.ConfigSupplier
import device.DeviceInfo
import engine.Interpreter
import engine.SessionCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import name.Name
import player.PlayerSession
import scope.MemberScope
import script.ArgumentChecks
import script.FlagHolder
import script.ScriptArray
import script.ScriptFailure
import script.ScriptMethod
import script.ScriptNumber
import script.ScriptValue
import tasks.GetTokenResult
import types.FlexibleType
import types.KotlinType
import types.SimpleType

/**
 * Static helpers for awaiting tasks, tracing, type bounds, resource names and script array operations.
 */
open class TaskUtils : ConfigSupplier, SessionCallback {

    override fun fetchConfig(): Any {
        val store: ConfigStore = ConfigDefaults.store
        return FlagHolder.instance.flag().value()
    }

    /**
     * Accepts Any but casts to PlayerSession.Handle, so any other argument fails with
     * ClassCastException.
     */
    override fun finishSession(o: Any) {
        (o as PlayerSession.Handle).finish()
    }

    companion object {

        @JvmStatic
        val instance = TaskUtils()

        @JvmStatic
        val altInstance = TaskUtils()

        @JvmStatic
        fun KotlinType.asFlexibleType(): FlexibleType {
            return unwrap() as FlexibleType
        }

        @JvmStatic
        suspend fun <TResult> GetTokenResult.await(): TResult? {
            // Fast path: a finished task is resolved without suspending, using the same priority
            // as TaskCompletionListener: exception first, then cancellation, then result.
            if (isComplete()) {
                val exception = getException()
                if (exception != null) throw exception
                if (isCanceled()) throw CancellationException("Task $this was cancelled normally.")
                @Suppress("UNCHECKED_CAST")
                return getResult() as TResult
            }
            // DirectExecutor runs the listener on whichever thread completes the task, so the
            // continuation resumes with no extra thread hop.
            return suspendCancellableCoroutine { cont ->
                addOnCompleteListener(DirectExecutor, TaskCompletionListener(cont))
            }
        }

        @JvmStatic
        fun beginTrace(section: String) {
            // Trace sections exist only from API 18, so on older devices both calls do nothing,
            // which keeps begin and end balanced.
            if (DeviceInfo.sdkInt >= 18) {
                Trace.beginSection(section)
            }
        }

        @JvmStatic
        fun endTrace() {
            if (DeviceInfo.sdkInt >= 18) {
                Trace.endSection()
            }
        }

        @JvmStatic
        fun unionFeatureSets(featureSets: Iterable<MemberScope>): Set<Name>? {
            val featureSet = HashSet<Name>()
            for (mediaCodecInfo in featureSets) {
                // One scope with no classifier names makes the whole union unknown, so the method
                // returns null rather than a partial set; an empty input gives an empty set.
                val capabilities = mediaCodecInfo.getClassifierNames() ?: return null
                featureSet.addAll(capabilities)
            }
            return featureSet
        }

        @JvmStatic
        fun getResourceName(resources: Resources?, resourceId: Int): String {
            if (resources == null) {
                return "#" + Integer.toHexString(resourceId)
            }
            val packageName: String
            // Masks out the top byte, the package id. For example, 0x7f010002 gives 0x7f000000,
            // the app's own package, so no package prefix is added; other packages get "package:".
            val packageId = -0x1000000 and resourceId
            packageName = when (packageId) {
                0x7f000000 -> {
                    ""
                }
                else -> {
                    resources.getResourcePackageName(resourceId) + ":"
                }
            }
            val typeName = resources.getResourceTypeName(resourceId)
            val entryName = resources.getResourceEntryName(resourceId)
            return "@$packageName$typeName/$entryName"
        }

        @JvmStatic
        fun KotlinType.isSuccessful(): Boolean {
            return unwrap() is FlexibleType
        }

        @JvmStatic
        fun KotlinType.getSuccessValue(): SimpleType {
            // A flexible type yields its lower bound and a simple type is returned as is; any
            // other unwrapped kind throws.
            val unwrapped = unwrap()
            if (unwrapped is FlexibleType)
                return unwrapped.lowerBound
            if (unwrapped is SimpleType) {
                return unwrapped
            }
            throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun KotlinType.getErrorValue(): SimpleType {
            val unwrapped = unwrap()
            if (unwrapped is FlexibleType)
                return unwrapped.upperBound
            if (unwrapped is SimpleType) {
                return unwrapped
            }
            throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun filterArray(
            array: ScriptArray,
            interpreter: Interpreter,
            statement: ScriptMethod,
            identity: Boolean?,
            skipCondition: Boolean?
        ): ScriptArray {
            val result = ScriptArray()
            // Indices without an element are skipped, so the callback never sees holes; it
            // receives the element, its index as a number, and the array.
            for (i in array.indexIterator()) {
                if (array.hasElement(i)) {
                    val callbackResult = statement.call(
                        interpreter,
                        listOf(array.get(i), ScriptNumber(i.toDouble()), array)
                    )

                    // The first result whose boolean value equals identity ends the scan and
                    // returns only what was gathered before it.
                    if (callbackResult.asBoolean() == identity) {
                        // Stop early once a callback result equals the identity value
                        return result
                    }

                    // A null skipCondition keeps every result; otherwise only results whose
                    // boolean value equals skipCondition are stored, at their original index.
                    if (skipCondition == null || callbackResult.asBoolean() == skipCondition) {
                        result.set(i, callbackResult)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun reduceArray(
            array: ScriptArray,
            interpreter: Interpreter,
            arguments: List<ScriptValue>,
            forward: Boolean
        ): ScriptValue {
            // 1. Validation and Argument extraction
            ArgumentChecks.requireAtLeast("reduce", 1, arguments)
            ArgumentChecks.requireAtMost("reduce", 2, arguments)

            val interpretedCallback = interpreter.evaluate(arguments[0])
            if (interpretedCallback !is ScriptMethod) {
                throw IllegalArgumentException("Callback should be a method")
            }

            // The optional second argument is the initial value
            val hasInitialValue = arguments.size == 2
            // A ScriptFailure from evaluating the initial value is rejected here rather than
            // passed into the callback.
            var currentAccumulator: ScriptValue? = if (hasInitialValue) {
                interpreter.evaluate(arguments[1]).also {
                    if (it is ScriptFailure) throw IllegalArgumentException("Failed to parse initial value")
                }
            } else null

            val size = array.length()
            var index = if (forward) 0 else size - 1
            val targetIndex = if (forward) size - 1 else 0
            val step = if (forward) 1 else -1

            // Handle initial index jump if no initial value was provided
            if (!hasInitialValue) {
                // Without an initial value, the first visited element seeds the accumulator and
                // the walk starts one step later; for size 3 forward, index 0 seeds and indices 1
                // and 2 are visited.
                if (size == 0) throw IllegalStateException("Empty array with no initial value error")
                currentAccumulator = array.get(index)
                index += step
            }

            var accumulator = currentAccumulator!!

            // 3. Core Reduce Loop
            while ((targetIndex - index) * step >= 0) {
                // Holes are skipped but the index still advances; the callback receives the
                // accumulator, element, index and array in that order.
                if (array.hasElement(index)) {
                    val result = interpretedCallback.call(
                        interpreter,
                        listOf(
                            accumulator,
                            array.get(index),
                            ScriptNumber(index.toDouble()),
                            array
                        )
                    )

                    // A failing callback aborts the whole reduction instead of becoming the next
                    // accumulator.
                    if (result is ScriptFailure) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                    accumulator = result
                }
                index += step
            }

            return accumulator
        }
    }

}
