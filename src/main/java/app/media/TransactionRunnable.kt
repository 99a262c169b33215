/*
 * When run, blocks its thread in an event loop, hands that loop's dispatcher to the waiting
 * continuation, then holds the thread until the job completes.
 */
package app.media

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

internal class TransactionRunnable(
    private val continuation: CancellableContinuation<ContinuationInterceptor>,
    private val job: Job
) : Runnable {
    override fun run() {
        runBlocking {
            continuation.resume(coroutineContext[ContinuationInterceptor]!!)
            job.join()
        }
    }
}
