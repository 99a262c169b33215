@file:JvmName("ResourceFlowKt")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import tiktok.video.app.data.core.InputDelayException
import tiktok.video.app.data.core.Resource

/**
 * Produces a [Flow] that emits the result of the suspendable function [block]
 * wrapped in
 * [Resource.success].
 *
 *
 * It also wraps exceptions if they occur inside the function with
 * [Resource.error]
 * (an [InputDelayException] emits [Resource.loading] instead)
 * and emits [Resource.loading] as the first element to indicate that the operation is in-flight.
 */
fun <T> resourceFlow(block: suspend () -> T): Flow<Resource<T>> {
    // Each collection runs block again; nothing is cached between collectors.
    return flow {
        emit(Resource.success(block()))
    }.onStart {
        // Loading is emitted before block runs, so collectors always see loading first, even when
        // block fails at once.
        emit(Resource.loading())
    }.catch { throwable ->
        when (throwable) {
            is InputDelayException ->
                emit(
                    Resource.loading()
                )

            else -> {
                // A throwable without a message becomes an error with an empty message rather than
                // being dropped.
                emit(
                    Resource.error(
                        throwable.message ?: ""
                    )
                )
            }
        }
    }
}
