package app.task

import java.util.concurrent.Executor

/**
 * Runs each command immediately on the calling thread.
 */
object DirectExecutor : Executor {
    /**
     * The listener's callback therefore runs on whichever thread completes the task, with no
     * thread hop or queueing.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
