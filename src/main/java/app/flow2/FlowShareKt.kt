package app.flow2

import app.bindingadapters.launch
import app.keyboard.Sentinel
import app.util.collectAndAwait
import app.util.ensureDistinctFlow
import app.util.firstMatching
import channel.BufferOverflow
import channel.Channel
import context.CoroutineContext
import context.EmptyCoroutineContext
import coroutine.CoroutineScope
import coroutine.Job
import fusion.ChannelFlow
import kotlinx.coroutines.CoroutineStart

/**
 * Determines how this [Flow] is shared: the upstream to collect, the extra buffer capacity,
 * the overflow strategy and the context.
 *
 * When the upstream is a [ChannelFlow] with channel operators, its own buffer settings are taken over.
 */
fun <T> Flow<T>.fuse(
    bufferCapacity: Int
): FusedFlow<T> {
    val onBufferOverflow = BufferOverflow.SUSPEND

    // Extra capacity is the shortfall up to the default channel capacity, or 0 when bufferCapacity
    // is already at least that default.
    val bufferSize = bufferCapacity.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - bufferCapacity

    if (this is ChannelFlow<T>) {
        // When channel operators cannot be dropped (null), this flow is wrapped as is, with
        // SUSPEND and an empty context.
        return dropChannelOperators()?.let { fusedTo ->
            val newCapacity = when {
                // An explicit capacity on the upstream channel is kept unchanged.
                this.capacity != Channel.OPTIONAL_CHANNEL &&
                    this.capacity != Channel.BUFFERED &&
                    this.capacity != Channel.RENDEZVOUS -> this.capacity
                // Under SUSPEND, a rendezvous upstream adds no buffer; other upstreams use the
                // computed shortfall.
                this.onBufferOverflow == BufferOverflow.SUSPEND -> if (this.capacity == Channel.RENDEZVOUS) {
                    0
                } else {
                    bufferSize
                }
                // With no requested capacity, one slot is kept.
                bufferCapacity == 0 -> 1
                else -> 0
            }
            FusedFlow<T>(fusedTo, newCapacity, this.onBufferOverflow, this.context)
        } ?: FusedFlow<T>(this, bufferSize, onBufferOverflow, EmptyCoroutineContext)
    }

    // Any other flow is shared with SUSPEND overflow and no added context.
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

    return launch(
        context = context,
        start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
        block = {
            when {
                started === SharingStarted.Eagerly -> {
                    upstream.collect(destination)
                }
                started === SharingStarted.Lazily -> {
                    // Lazily waits for the first subscriber, then collects forever and never
                    // stops.
                    destination.subscriptionCount.firstMatching { it > 0 }
                    upstream.collect(destination)
                }
                else -> {
                    // Repeated identical commands are filtered out, so upstream is not restarted
                    // without a change.
                    val subscriptionCount = started.command(destination.subscriptionCount)
                        .ensureDistinctFlow()

                    subscriptionCount.collectAndAwait { command: SharingCommand ->
                        when (command) {
                            SharingCommand.START -> {
                                upstream.collect(destination)
                            }
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // Without an initial value the replay cache is emptied; otherwise
                                // the initial value is emitted again for later subscribers.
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
