package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [action] on each value of [upstream] before emitting that value downstream.
 */
class FlowCollectWith(
    private val upstream: Flow<Any?>,
    private val action: suspend (Any?) -> Unit
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            object : FlowCollector<Any?> {

                // The action always runs before the value reaches downstream; if it throws, the
                // value is never emitted.
                override suspend fun emit(value: Any?) {
                    action.invoke(value)

                    collector.emit(value)
                }
            }
        )
    }
}
