/*
 * Standalone helpers that share only EMPTY_ARRAY, which both array converters return when nothing
 * is read. The converters copy a collection into an array and cope with a size() that differs from
 * what the iterator yields. The ad helpers pick a live tracker or app-open loader from flags and
 * settings, and otherwise fall back to a no-op or empty one. The shingle helpers join, hash and
 * rank runs of words, and modPow works modulo the same MODULUS that hashShingles uses.
 */
package app.ads.util

import android.content.Context
import ads.ActiveAdTracker
import ads.AdCallbackAdapter
import ads.AdExecutors
import ads.AdFlags
import ads.AdFormatType
import ads.AdFuture
import ads.AdLoaderFactory
import ads.AdLog
import ads.AdRequestContext
import ads.AdStrings
import ads.AdTracker
import ads.AdTrackerFlags
import ads.AdTrackerSupport
import ads.AppOpenLoader
import ads.AppOpenState
import ads.AppSettings
import ads.BaseAdLoader
import ads.CallbackRunnable
import ads.CompositeAppOpenLoader
import ads.DispatchingAppOpenLoader
import ads.EmptyAppOpenLoader
import ads.LogCallback
import ads.NoOpAdTracker
import ads.ShingleCandidate
import ads.ShingleHasher
import ads.WrappedAppOpenLoader
import checker.TypeCheckerState
import client.ClientConfig
import collection.ArraySet
import com.google.android.gms.ads.internal.client.zzl
import descriptors.ClassDescriptor
import descriptors.PackageFragmentDescriptor
import incremental.LookupLocation
import incremental.LookupTracker
import incremental.Position
import incremental.ScopeKind
import java.io.EOFException
import java.util.Arrays
import java.util.HashSet
import java.util.PriorityQueue
import naming.Name
import okio.Buffer
import resolve.DescriptorUtils
import services.AdServices
import settings.SettingsStore
import shared.SharedInstances
import types.KotlinTypePreparator
import types.KotlinTypeRefiner
import types.TypeSystemContext

@JvmField
val EMPTY_ARRAY : Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * The third TypeCheckerState argument is fixed to true. Callers set the other five, and all but
 * the first have shared defaults.
 */
fun createTypeCheckerState(
    errorTypeEqualsToAnything: Boolean,
    stubTypeEqualsToAnything: Boolean = true,
    typeSystemContext: TypeSystemContext = SharedInstances.typeSystemContext,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default.INSTANCE,
    kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default.INSTANCE
): TypeCheckerState = TypeCheckerState(
    errorTypeEqualsToAnything,
    stubTypeEqualsToAnything,
    true,
    typeSystemContext,
    kotlinTypePreparator,
    kotlinTypeRefiner
)

/**
 * Reads at most 16 code points from a copy of the first 64 bytes, so the buffer itself is not
 * consumed and an empty buffer counts as UTF-8. A control character that is not whitespace, such
 * as NUL, makes it fail, while a tab or newline does not. A sequence cut off at the 64-byte limit
 * throws EOFException, which also gives false.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        copyTo(prefix, 0, size.coerceAtMost(64))
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            when {
                Character.isISOControl(codePoint) && Character.isWhitespace(codePoint).not() -> {
                    return false
                }
            }
        }
    } catch (e: EOFException) {
        return false
    }

    return true
}

/**
 * Records nothing for the shared do-nothing tracker or for an unknown location. The file position
 * is sent only if the tracker requires it.
 */
fun LookupTracker.recordClassLookup(from: LookupLocation, inScope: ClassDescriptor, name: Name) {
    if (this === LookupTracker.DoNothing.INSTANCE) return

    val position = from.location() ?: return
    record(
        position.filePath(),
        if (requiresPosition()) position.position() else Position.NO_POSITION,
        DescriptorUtils.getFqName(inScope).asString(),
        ScopeKind.CLASSIFIER,
        name.asString()
    )
}

/**
 * Unlike recordClassLookup, this builds the scope and name strings before the do-nothing check.
 */
fun LookupTracker.recordPackageLookup(from: LookupLocation, inScope: PackageFragmentDescriptor, name: Name) {
    val scopeFqName = inScope.fqName().asString()
    val nameTyped = name.asString()
    if (this === LookupTracker.DoNothing.INSTANCE) return

    val position = from.location() ?: return
    record(
        position.filePath(),
        if (requiresPosition()) position.position() else Position.NO_POSITION,
        scopeFqName,
        ScopeKind.PACKAGE,
        nameTyped
    )
}

/**
 * Trims or grows the array to match what the iterator actually yields. Example: size() says 4 but
 * five elements come. At i = 4 the array grows to (13 ushr 1) = 6, the fifth element lands at
 * index 4, and the result is trimmed to 5.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported: grow by about 1.5x
                    var newSize = (i * 3 + 1) ushr 1
                    // When i * 3 + 1 overflows Int, the new size can drop to i or below, so it is
                    // clamped to the ceiling.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yielded more elements than its size reported: grow by about 1.5x
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The slot after the last element is nulled to mark the end, and the caller's
                    // array keeps its full length.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    if (array.isNotEmpty()) {
        array[0] = null
    }
    return array
}

fun createAdView(context: Context, formatValue: Int): AdTracker {
    if (AdTrackerSupport.isAvailable()) {
        // The format is shifted by 2 before matching, so formatValue 4 uses primaryFormats and 7
        // uses extraFormat. Unlisted values give a NoOpAdTracker.
        val bannerFlag = when (formatValue - 2) {
            20, 21 -> AdTrackerFlags.lateFormats
            2, 3, 6, 7, 8 -> AdTrackerFlags.primaryFormats
            4, 9, 10, 11, 12, 13 -> AdTrackerFlags.secondaryFormats
            5 -> AdTrackerFlags.extraFormat

            else -> null
        }
        if (bannerFlag != null && bannerFlag.value() as Boolean) {
            return ActiveAdTracker(context, formatValue)
        }
    }

    return NoOpAdTracker()
}

fun AdFuture.loadUrl(url: String) {
    val httpRequest = LogCallback(url, null)
    val executor = AdExecutors.callbacks
    val webViewClient = CallbackRunnable(this, httpRequest, 2)
    addListener(webViewClient, executor)
}

/**
 * Example: [a, b, c, d] with from 1 and size 2 gives "b c". A range that runs past the end is
 * reported and gives an empty string.
 */
fun Array<String>.buildShingle(from: Int, size: Int) : String =
    if (this.size < from + size) {
        AdLog.report("Unable to construct shingle")
        ""
    } else {
        buildString {
            for (i in from..<from + size - 1) {
                append(elementAt(i))
                append(' ')
            }
            append(elementAt(from + size - 1))
        }
    }

/**
 * Example: maxSize 200 gives HashSet(200, 0.75f) when allowGrow is true. It gives ArraySet(200)
 * when allowGrow is false, since the threshold rises to 256.
 */
fun <T> createBoundedSet(maxSize: Int, allowGrow: Boolean): Set<T> = when {
    maxSize <= (if (allowGrow) 128 else 256) -> ArraySet<T>(maxSize)
    else -> HashSet(maxSize, if (allowGrow) 0.75f else 1f)
}

fun createAdViewWithRequest(
    context: Context,
    formatValue: Int,
    gravityValue: Int,
    adRequestWithoutConsent: zzl
): AdTracker {
    val adView = createAdView(context, formatValue)
    // Only an ActiveAdTracker is started and configured, and the request id is set only when
    // present.
    if (adView !is ActiveAdTracker) {
        return adView
    }

    adView.start()
    adView.setGravity(gravityValue)

    val requestId = adRequestWithoutConsent.p
    if (AdStrings.isPresent(requestId)) {
        adView.setRequestId(requestId)
    }

    return adView
}

fun createAppOpenAd(
    context: Context,
    requestContext: AdRequestContext,
    adLoaderBuilder: AdLoaderFactory
): AppOpenLoader {
    // The flag chooses between a fresh loadSettings() call and the store's current settings, read
    // under its lock.
    val appOpenAdLoaderBackgroundEnabled = ClientConfig.instance.flags.get(AdFlags.appOpenSettingsSource) as Boolean
    val isInBackground: AppSettings? = if (appOpenAdLoaderBackgroundEnabled) {
        (AdServices.instance.settingsProvider.get() as SettingsStore).loadSettings()
    } else {
        val settingsStore = AdServices.instance.settingsProvider.get() as SettingsStore
        synchronized(settingsStore.lock) {
            settingsStore.settings
        }
    }

    val isBackgroundActivity = isInBackground?.enabled == true

    // The ad is skipped unless appOpenLimit is positive and, when appOpenRequiresEnabled is on,
    // the settings are enabled. Example: a limit of 3 with the requirement on and null settings
    // gives an EmptyAppOpenLoader.
    val shouldSkipAppOpenAd = !((ClientConfig.instance.flags.get(AdFlags.appOpenLimit) as Int) > 0 &&
            (!(ClientConfig.instance.flags.get(AdFlags.appOpenRequiresEnabled) as Boolean) || isBackgroundActivity))

    return if (shouldSkipAppOpenAd) {
        EmptyAppOpenLoader()
    } else {
        val appOpenLockProvider = AppOpenState()
        val loaderComponents = adLoaderBuilder.create(
            AdFormatType.AppOpen,
            context,
            requestContext,
            AdCallbackAdapter(appOpenLockProvider, 6)
        )

        CompositeAppOpenLoader(
            WrappedAppOpenLoader(EmptyAppOpenLoader()),
            DispatchingAppOpenLoader(loaderComponents.loader, AdExecutors.background),
            loaderComponents.config,
            (loaderComponents.loader as BaseAdLoader).parameters.target,
            AdExecutors.background
        )
    }
}

fun offerTopCandidate(
    maxCapacity: Int,
    key: Long,
    shingle: String,
    documentId: Int,
    queue: PriorityQueue<ShingleCandidate>
) {
    // Adding is followed by polling the head when over capacity, so a queue that starts within
    // maxCapacity never ends above it.
    val candidate = ShingleCandidate(key, shingle, documentId)
    // If there is already max number of candidates and this candidate is lower they do nothing
    if (queue.size == maxCapacity && (queue.peek().documentId > documentId || queue.peek().key > key)) return
    // Ignore if already stored
    if (queue.contains(candidate)) return
    queue.add(candidate)
    // Remove root if full
    if (queue.size > maxCapacity) queue.poll()
}

/**
 * Builds a polynomial hash: each step multiplies the running value by MULTIPLIER and adds the next
 * word's offset hash, modulo MODULUS. Since acc stays under MODULUS in magnitude, acc * MULTIPLIER
 * stays well inside Long range.
 */
fun Array<String>.hashShingles(from: Int, size: Int): Long {
    val MERSENNE_PRIME = 2147483647L
    val MODULUS = 1073807359L
    val MULTIPLIER = 16785407L

    var acc = (ShingleHasher.hash(get(from)) + MERSENNE_PRIME) % MODULUS

    // Only the size words starting at from are read.
    for (i in 1 until size) {
        val kHash = ShingleHasher.hash(get(from + i))
        acc = ((acc * MULTIPLIER) % MODULUS + (kHash + MERSENNE_PRIME) % MODULUS) % MODULUS
    }

    return acc
}

// Square-and-multiply exponentiation modulo 1073807359
fun modPow(base: Long, exponent: Int): Long {
    if (exponent == 1) {
        return base
    }
    if ((exponent and 1) == 0) {
        return modPow(base * base % 1073807359L, exponent shr 1) % 1073807359L
    }
    return modPow(base * base % 1073807359L, exponent shr 1) % 1073807359L * base % 1073807359L
}

/**
 * Every code outside 2 through 8 maps to WRONG_EXP_SETUP.
 */
fun errorCodeName(code: Int) = when(code) {
    2 -> "CONTEXT_NOT_AN_ACTIVITY"
    3 -> "CONTEXT_NULL"
    4 -> "CCT_NOT_SUPPORTED"
    5 -> "CCT_READY_TO_OPEN"
    6 -> "ACTIVITY_NOT_FOUND"
    7 -> "EMPTY_URL"
    8 -> "UNKNOWN"
    else -> "WRONG_EXP_SETUP"
}
