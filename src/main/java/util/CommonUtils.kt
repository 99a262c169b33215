/*
 * Collects general helpers on one class: exact integer arithmetic that throws on overflow, floor
 * division and comparisons, coroutine flow operators for collecting, sharing, retrying, debouncing
 * and searching, type rewriting that makes types definitely not-null, and Android helpers for
 * signature hashes, density conversion and duration text. The class itself implements three
 * interfaces, mostly with empty bodies or bodies that return null, and the companion exposes three
 * separate instances plus two attribute arrays. The static helpers keep no shared state, so they
 * can be called in any order; a few call each other, such as the package-fragment helpers and the
 * not-null type rewriters.
 */
package util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.Base64
import app.media2.ha_2
import app.keyboard.p1_2
import app.keyboard.q1_2
import app.keyboard.r1_2
import jh.c1_2
import jh.f1_2
import jh.g0_2
import jh.l_2
import jh.x_2
import jh.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import app.metadata.p_2
import r9.ka1
import r9.v00
import tf.e0_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil

class CommonUtils : p1_2, p_2<Any>, ka1 {

    /**
     * Returns an Int boxed as Any, built from a chain of calls; the local read above it is never
     * used.
     */
    override fun zza_2(): Any {
        @Suppress("UNUSED_VARIABLE")
        val setting: q1_2 = r1_2.b
        return ha_2.b.zza().z().toInt()
    }

    /**
     * Throws on every call, so any caller that reaches this path with intersection types fails
     * immediately.
     */
    override fun f(types: Collection<z_2>): z_2 {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    /**
     * Left empty: calls through this interface have no effect here.
     */
    override fun d(type: z_2, descriptor: tf.e_2) {
    }

    override fun a(type: z_2): z_2? {
        return null
    }

    override fun e(descriptor: tf.e_2): Any? {
        return null
    }

    override fun c(descriptor: tf.e_2): String? {
        return null
    }

    override fun g(descriptor: tf.e_2): String? {
        return null
    }

    /**
     * Casts without checking, so a target that is not a v00 throws ClassCastException.
     */
    override fun b_6(target: Any) {
        (target as v00).i()
    }

    companion object {

        @JvmField
        val INSTANCE_PRIMARY = CommonUtils()

        @JvmField
        val NAME_ID_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val INSTANCE_SECONDARY = CommonUtils()

        @JvmField
        val NAME_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)

        @JvmField
        val INSTANCE_TERTIARY = CommonUtils()

        @JvmStatic
        fun Flow<*>.launchCollectIn(scope: CoroutineScope): Job {
            // Values are collected and discarded; cancelling the returned job stops the
            // collection.
            return scope.launch {
                collect()
            }
        }

        @JvmStatic
        fun f1_2.makeDefinitelyNotNull(isFlexible: Boolean = false): f1_2 {
            // Tries three rewrites in order and returns the first non-null result; the last call
            // serves as the fallback when the first two give null.
            return l_2.d.a(this, isFlexible) ?: makeIntersectionDefinitelyNotNull(this) ?: a1(false)
        }

        // Rebuilds an intersection type with its nullable components made definitely not-null;
        // returns null when the type is no intersection or nothing had to change.
        @JvmStatic
        fun makeIntersectionDefinitelyNotNull(type: z_2): g0_2? {
            val T = type.W0() as? x_2 ?: return null

            var hasChanges = false
            // The map runs eagerly, so hasChanges is final by the time the check below reads it.
            val alternativeType = T.b.map { alternativeType ->
                if (c1_2.h(alternativeType)) {
                    hasChanges = true
                    alternativeType.Z0().makeDefinitelyNotNull()
                } else {
                    alternativeType
                }
            }

            if (!hasChanges) return null

            // The optional nullable member is rewritten by the same rule as the members above, so
            // the rebuilt type stays consistent with them.
            val transformedNullableType = T.a?.let { if (c1_2.h(it)) it.Z0().makeDefinitelyNotNull() else it }

            // LinkedHashSet keeps the members' order and drops duplicates that the rewrite may
            // produce.
            val constructor = x_2(LinkedHashSet(alternativeType))
            constructor.a = transformedNullableType
            return constructor.c()
        }

        @JvmStatic
        fun g0_2.makeSimpleDefinitelyNotNull(isFlexible: Boolean): g0_2 {
            // Same fallback chain as makeDefinitelyNotNull, with a different last resort.
            return l_2.d.a(this, isFlexible) ?: makeIntersectionDefinitelyNotNull(this) ?: d1_3(false)
        }

        @JvmStatic
        fun <T, R> Flow<T>.transformFlow(transform: suspend (T) -> R): Flow<R> =
            transformWith { value -> emit(transform(value)) }

        @JvmStatic
        fun <T, R> Flow<T>.transformWith(transform: suspend FlowCollector<R>.(value: T) -> Unit): Flow<R> =
            yh.i_2(transform, this)

        @JvmStatic
        fun tf.c0_2.collectPackageFragments(fqName: sg.c_2): List<Any?> =
            ArrayList<Any?>().also { addPackageFragments(fqName, it) }

        @JvmStatic
        fun requireNotNullWithMessage(value: Any?, lazyMessage: String): Any {
            // The text names the missing value: passing "value" gives "value must not be null".
            return value ?: throw NullPointerException(lazyMessage + " must not be null")
        }

        @JvmStatic
        fun <T> Flow<T>.retryFlow(
            retries: Long = Long.MAX_VALUE,
            predicate: suspend (Throwable) -> Boolean = { true }
        ): Flow<T> {
            // Retries must be positive; the default Long.MAX_VALUE retries for as long as the
            // predicate allows.
            require(retries > 0) { "Expected positive amount of retries, but had $retries" }
            // The attempt count starts at zero, so retries = 3 allows attempts 0, 1 and 2, which
            // means at most three retries after the first failure.
            return retryWhen { cause, attempt -> attempt < retries && predicate(cause) }
        }

        @JvmStatic
        fun addExactInt(x: Int, y: Int): Int {
            // Example: Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE; x and result differ in sign while
            // x and y agree, so this throws.
            val result = x + y
            // Overflow iff both arguments have the same sign and the result's sign differs.
            return if ((x xor result) < 0 && (x xor y) >= 0) {
                throw ArithmeticException("Addition overflows an int: $x + $y")
            } else result
        }

        @JvmStatic
        fun addExactLong(x: Long, y: Long): Long {
            val result = x + y
            // Overflow iff both arguments have the same sign and the result's sign differs.
            return if ((x xor result) < 0 && (x xor y) >= 0) {
                throw ArithmeticException("Addition overflows a long: $x + $y")
            } else result
        }

        @JvmStatic
        fun multiplyExactLongInt(x: Long, y: Int): Long {
            // The cases -1, 0 and 1 are handled first; 0 would otherwise be a divisor in the check
            // below.
            return when (y) {
                -1 -> if (x == Long.MIN_VALUE) {
                    throw ArithmeticException("Multiplication overflows a long: $x * $y")
                } else {
                    -x
                }
                0 -> 0L
                1 -> x
                else -> {
                    // Example: Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 = -1 differs from x, so
                    // this throws.
                    val result = x * y
                    val ay = y.toLong()
                    // Dividing back gives a different value when the product overflowed.
                    if (result / ay != x) {
                        throw ArithmeticException("Multiplication overflows a long: $x * $y")
                    }
                    result
                }
            }
        }

        @JvmStatic
        fun multiplyExactLong(x: Long, y: Long): Long {
            if (y == 1L) return x
            if (x == 1L) return y // Order does not matter for multiplication
            // Zero returns early so the check below never divides by zero.
            if (x == 0L || y == 0L) return 0

            val result = x * y
            // Dividing back gives a different value when the product overflowed.
            if (result / y != x || x == Long.MIN_VALUE && y == -1L || y == Long.MIN_VALUE && x == -1L) {
                throw ArithmeticException("Multiplication overflows a long: $x * $y")
            }
            return result
        }

        @JvmStatic
        fun subtractExactInt(x: Int, y: Int): Int {
            // Example: Int.MIN_VALUE - 1 wraps to Int.MAX_VALUE; x and y differ in sign and the
            // result's sign differs from x, so this throws.
            val result = x - y
            // Overflow iff the arguments have different signs and
            // the sign of the result is different from the sign of x.
            return if (x xor result and (x xor y) < 0) {
                throw ArithmeticException("Subtraction overflows an int: $x - $y")
            } else result
        }

        @JvmStatic
        fun subtractExactLong(x: Long, y: Long): Long {
            val result = x - y
            // Overflow iff the arguments have different signs and
            // the sign of the result is different from the sign of x.
            return if (x xor result and (x xor y) < 0) {
                throw ArithmeticException("Subtraction overflows a long: $x - $y")
            } else result
        }

        @JvmStatic
        @Throws(ArithmeticException::class)
        fun toIntExact(value: Long): Int {
            // Example: 2147483648L narrows to -2147483648, which widens back to a different value,
            // so this throws.
            if (value.toInt().toLong() != value) {
                throw ArithmeticException("Calculation overflows an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun <T> Flow<T>.createBufferedFlow(
            scope: CoroutineScope,
            started: SharingStarted,
            replay: Int = 0
        ): SharedFlow<T> {
            // The configuration derived from this flow supplies the buffer's settings and the
            // upstream for the sharing job, so it has to be built before either of them.
            val config = xh.y_2.a(this, replay)
            val shared = ia.v0_2.a(replay, config.b, config.c)
            val job = xh.y_2.b(scope, config.d, config.a, shared, started, ia.v0_2.b)
            // The result pairs the buffer with the job that fills it.
            return xh.c0_2(shared, job)
        }

        @JvmStatic
        fun <T> Flow<T>.stateFlow(scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
            val config = xh.y_2.a(this, 1)
            // The initial value seeds the state and is also passed to the sharing job.
            val state = ia.y0_2.a(initialValue)
            val job = xh.y_2.b(scope, config.d, config.a, state, started, initialValue)
            return xh.d0_2(state, job)
        }

        // Returns this type unchanged when it is an error type.
        @JvmStatic
        fun g0_2.attachAbbreviation(abbreviatedType: g0_2): g0_2 {
            // Error types are returned before the abbreviation is attached.
            if (androidx.emoji2.text.c_2.j(this)) {
                return this
            }
            return jh.a_2(this, abbreviatedType)
        }

        /**
         * Exposes this state flow as a read-only [StateFlow].
         */
        @JvmStatic
        fun <T> MutableStateFlow<T>.createStateFlowOf(): StateFlow<T> = xh.d0_2(this, null)

        // Returns the upstream exception, or null when the flow completed normally;
        // exceptions thrown by the collector itself are rethrown.
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun <T> Flow<T>.collectSuspending(collector: FlowCollector<T>): Throwable? {
            // Records the collector's own exception, so the catch below can tell a downstream
            // failure from an upstream one.
            var fromDownstream: Throwable? = null
            try {
                collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // When the caught exception is the one the collector threw, it skips straight to
                // the final rethrow.
                if (downstream == null || downstream != e) {
                    val job = coroutineContext[Job]
                    // Cancellation of the surrounding job is rethrown unchanged rather than
                    // returned as an upstream error.
                    val cancelledByJob = job != null && job.isCancelled && job.getCancellationException() == e
                    if (!cancelledByJob) {
                        if (downstream == null) {
                            return e
                        }
                        // When the collector failed and the upstream then reported cancellation,
                        // the collector's exception wins and carries the cancellation as
                        // suppressed.
                        if (e is CancellationException) {
                            downstream.addSuppressed(e)
                            throw downstream
                        }
                        // Otherwise the upstream exception is thrown with the collector's
                        // exception attached.
                        e.addSuppressed(downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        @JvmStatic
        suspend fun <T> Flow<T>.collectAndAwait(action: suspend (T) -> Unit) {
            (transformFlow(action) as yh.n_2<Unit>)
                .c(EmptyCoroutineContext, 0, BufferOverflow.SUSPEND)
                .collect(yh.p_2.a)
        }

        @JvmStatic
        fun tf.c0_2.addPackageFragments(fqName: sg.c_2, result: MutableCollection<Any?>) {
            // e0_2 instances fill the result directly; the others return a collection that is
            // copied in.
            if (this is e0_2) {
                b(fqName, result)
            } else {
                result.addAll(c(fqName))
            }
        }

        @JvmStatic
        fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> {
            require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
            // A zero timeout needs no debouncing, so the same flow is returned.
            if (timeoutMillis == 0L) {
                return this
            }
            return yh.l_2(xh.i_2(xh.h_2(timeoutMillis), this, null))
        }

        @JvmStatic
        fun <T> Flow<T>.ensureDistinctFlow(): Flow<T> = when {
            // A StateFlow is returned as it is, with no wrapper added.
            this is StateFlow<*> -> {
                this
            }
            else -> {
                val keySelector = xh.k_2.b
                val areEquivalent = xh.j_2.b
                // The identity checks avoid wrapping a flow that already uses this exact selector
                // and comparison.
                if (this is xh.b_2<*> && this.b === keySelector && this.c === areEquivalent) {
                    this
                } else {
                    xh.b_2(this, keySelector, areEquivalent)
                }
            }
        }

        @JvmStatic
        suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
            // found starts as a sentinel, so a matching null value can still be told apart from no
            // match.
            var found: Any? = t4.k_2.d
            val collector = object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    if (predicate(value)) {
                        found = value
                        throw AbortFlowException(this)
                    }
                }
            }
            try {
                collect(collector)
            } catch (e: AbortFlowException) {
                // Only the abort thrown by this collector is swallowed; aborts from other
                // collectors propagate.
                if (e.owner !== collector) throw e
            }
            if (found === t4.k_2.d) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            @Suppress("UNCHECKED_CAST")
            return found as T
        }

        // Floor division; exact only for a positive divisor.
        @JvmStatic
        fun floorDivLong(x: Long, y: Long): Long {
            // Example: x = -7, y = 2 gives (-6) / 2 - 1 = -4, the floor of -3.5.
            return if (x >= 0L) x / y else (x + 1L) / y - 1L
        }

        @JvmStatic
        fun floorModLong(x: Long, y: Long): Long {
            // Adding y before the second remainder lifts a negative remainder: x = -7, y = 3 gives
            // -1 + 3 = 2, then 2 % 3 = 2.
            return (x % y + y) % y
        }

        @JvmStatic
        fun floorModInt(x: Long, y: Int): Int {
            val mod: Long = x.floorMod(y.toLong())
            // The floor remainder is smaller in magnitude than the Int divisor, so narrowing it
            // keeps its value.
            return mod.toInt()
        }

        /**
         * Returns the Base64-encoded SHA-1 hashes of the app's signatures, joined by ':'.
         *
         * @return the joined hashes, or an empty string when they cannot be computed
         */
        @JvmStatic
        fun Context.getAppSignatureHash(): String {
            try {
                val info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val signatures = info.signatures

                val signatureStringBuilder = StringBuilder()
                val instance = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    instance.update(signature.toByteArray())
                    // digest() resets the digest, so each signature is hashed on its own rather
                    // than together with the ones before it.
                    signatureStringBuilder.append(Base64.encodeToString(instance.digest(), Base64.DEFAULT))
                    signatureStringBuilder.append(":")
                }
                if (signatureStringBuilder.isNotEmpty()) {
                    // Drops the trailing ':' left by the last signature.
                    signatureStringBuilder.setLength(signatureStringBuilder.length - 1)
                }
                return signatureStringBuilder.toString()
            } catch (unused: PackageManager.NameNotFoundException) {
            } catch (unused: NoSuchAlgorithmException) {
            }
            return ""
        }

        @JvmStatic
        fun buildPathString(
            size: Int, pathTokens: IntArray,
            mPath: Array<String?>,
            mIndices: IntArray
        ): String {
            // Each of the first size positions adds one segment; tokens other than 1 to 5 add
            // nothing, and all three arrays need at least size entries.
            val sb = StringBuilder().append('$')
            for (i in 0 until size) {
                when (pathTokens[i]) {
                    // array positions append their index
                    1, 2 -> {
                        sb.append('[')
                        sb.append(mIndices[i])
                        sb.append(']')
                    }
                    // object positions append the current name, if any
                    3, 4, 5 -> {
                        // With tokens [1, 3], indices [2, …] and names [null, "name"], the result
                        // is "$[2].name"; a null name leaves a bare '.'.
                        sb.append('.')
                        if (mPath[i] != null) {
                            sb.append(mPath[i])
                        }
                    }
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun formatDuration(milliseconds: Int): String {
            val seconds = (milliseconds / 1000) % 60
            // Hours are dropped: 3,725,000 ms gives 2 minutes and 5 seconds, so the text is
            // "02:05".
            val minutes = (milliseconds / (1000 * 60)) % 60
            return String.format("%02d:%02d", minutes, seconds)
        }

        @JvmStatic
        fun Int?.dpToPxFloat(): Float {
            val integer = this ?: return 0F
            // Uses the system display density, not that of any particular context.
            val density = Resources.getSystem().displayMetrics.density
            // Rounds up: a density of 2.75 and 3 dp give 8.25, which becomes 9.0.
            return ceil(density * integer)
        }

        @JvmStatic
        fun Int?.dpToPx(): Int {
            // Truncating cannot lose anything, because the value was already rounded up to a whole
            // number; null gives 0.
            return dpToPxFloat().toInt()
        }

        @JvmStatic
        fun tf.c0_2.hasNoPackageFragments(fqName: sg.c_2): Boolean =
            if (this is e0_2) a(fqName) else collectPackageFragments(fqName).isEmpty()

        @JvmStatic
        fun compareInts(x: Int, y: Int): Int = if (x < y) -1 else if (x > y) 1 else 0

        @JvmStatic
        fun compareLongs(x: Long, y: Long): Int = if (x < y) -1 else if (x > y) 1 else 0
    }
}
