/*
 * Helpers for sharing a flow. fuse settles the upstream, extra buffer, overflow strategy and
 * context to share with. launchSharing starts a coroutine that feeds upstream values into a
 * MutableSharedFlow as a SharingStarted policy directs. The opt-in is needed because ChannelFlow
 * is internal coroutines API.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.flow2

import app.keyboard.Sentinel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch

/** OPTIONAL_CHANNEL, which the library keeps internal. */
private const val OPTIONAL_CHANNEL = -3

/** CHANNEL_DEFAULT_CAPACITY, which the library keeps internal: 64 unless the property sets it. */
private val CHANNEL_DEFAULT_CAPACITY =
    System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull() ?: 64

/**
 * Determines how this [Flow] is shared: the upstream to collect, the extra buffer capacity,
 * the overflow strategy and the context.
 *
 * When the upstream is a [ChannelFlow] with channel operators, its own buffer settings are taken over.
 */
fun <T> Flow<T>.fuse(
    bufferCapacity: Int
): FusedFlow<T> {
    // SUSPEND is used whenever the upstream's own overflow strategy is not taken over.
    val onBufferOverflow = BufferOverflow.SUSPEND

    // Tops the requested capacity up to the default. With the default of 64, bufferCapacity 1
    // gives 63, and 100 gives 0.
    val bufferSize = bufferCapacity.coerceAtLeast(CHANNEL_DEFAULT_CAPACITY) - bufferCapacity

    if (this is ChannelFlow<T>) {
        // When dropChannelOperators yields null, the flow itself is shared with the computed
        // defaults and an empty context.
        return dropChannelOperators()?.let { fusedTo ->
            val newCapacity = when {
                // An explicit capacity on the channel flow is kept unchanged.
                this.capacity != OPTIONAL_CHANNEL &&
                    this.capacity != Channel.BUFFERED &&
                    this.capacity != Channel.RENDEZVOUS -> this.capacity
                // With SUSPEND overflow, a rendezvous channel gets no extra buffer, and an
                // optional or buffered channel gets bufferSize.
                this.onBufferOverflow == BufferOverflow.SUSPEND -> if (this.capacity == Channel.RENDEZVOUS) {
                    0
                } else {
                    bufferSize
                }
                // For a dropping strategy on a default-sized channel, a zero request becomes 1 so
                // that the drop policy has a slot to act on.
                bufferCapacity == 0 -> 1
                else -> 0
            }
            FusedFlow<T>(fusedTo, newCapacity, this.onBufferOverflow, this.context)
        } ?: FusedFlow<T>(this, bufferSize, onBufferOverflow, EmptyCoroutineContext)
    }

    return FusedFlow<T>(this, bufferSize, onBufferOverflow, EmptyCoroutineContext)
}

/**
 * Launches collection of [upstream] into [destination] as directed by [started].
 */
fun <T> CoroutineScope.launchSharing(
    context: CoroutineContext,
    upstream: Flow<T>,
    destination: MutableSharedFlow<T>,
    started: SharingStarted,
    initialValue: T
): Job {

    // Policies other than Eagerly start UNDISPATCHED, so the block runs in the caller up to its
    // first suspension before launch returns.
    return launch(
        context = context,
        start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
        block = {
            when {
                // The policies are compared by identity against the library's own Eagerly and
                // Lazily instances.
                started === SharingStarted.Eagerly -> {
                    upstream.collect(destination)
                }
                started === SharingStarted.Lazily -> {
                    // Lazily waits for the first subscriber, then collects for as long as the job
                    // lives and never stops.
                    destination.subscriptionCount.first { it > 0 }
                    upstream.collect(destination)
                }
                else -> {
                    val subscriptionCount = started.command(destination.subscriptionCount)
                        .distinctUntilChanged()

                    // collectLatest cancels a running upstream collection when a new command
                    // arrives, so a STOP ends what START began. distinctUntilChanged keeps a
                    // repeated START from restarting collection. A plain STOP needs nothing more.
                    subscriptionCount.collectLatest { command: SharingCommand ->
                        when (command) {
                            SharingCommand.START -> {
                                upstream.collect(destination)
                            }
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // With no initial value, the replay cache is cleared. Otherwise
                                // the initial value is emitted so that new subscribers see it
                                // again.
                                if (initialValue === Sentinel.NO_VALUE) {
                                    destination.resetReplayCache()
                                } else {
                                    destination.tryEmit(initialValue)
                                }
                            }
                            else -> { /* No Op */ }
                        }
                    }
                }
            }
        }
    )
}
