// CoroutineWorker.future is internal to the WorkManager library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work.coroutine

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/** Runs the worker and hands its result, or its failure, to the worker's future. */
class DoWorkAction(
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Catching Throwable also catches CancellationException, so a cancelled doWork reaches the
        // future as an exception instead of propagating.
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }
}
