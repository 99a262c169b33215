/*
 * Cancels the held job on each call, whatever cause is passed, null included.
 */
package app.media

import kotlinx.coroutines.Job

class CancelOnFailure(private val job: Job) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
