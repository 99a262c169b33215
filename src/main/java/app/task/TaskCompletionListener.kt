/*
 * Bridges a callback-style task into a coroutine: onComplete resumes the waiting continuation with
 * the task's result, its exception, or cancellation.
 */
package app.task

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import tasks.GetTokenResult
import tasks.OnCompleteListener

/**
 * Completes the given continuation with the outcome of a finished task.
 */
class TaskCompletionListener<TResult>(
        val continuation: CancellableContinuation<TResult?>
) : OnCompleteListener {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: GetTokenResult) {
        val exception = task.getException()

        // An exception wins over the cancelled flag; only a cancelled task with no exception
        // cancels the continuation.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null)
            } else {
                val value = task.getResult() as TResult
                continuation.resume(value)
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

}
