/*
 * Suspends on the worker's getForegroundInfo and sets the result on the holder's future; if that
 * call throws, the exception propagates and this code leaves the future unset.
 */
package app.work.coroutine

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/** Completes the holder's future with the worker's foreground info. */
class SetForegroundAction(
    private val holder: ForegroundHolder,
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val foregroundHolderRef = holder
        foregroundHolderRef.future.set(worker.getForegroundInfo())
    }
}
