package app.operations

import com.onesignal.core.internal.operations.impl.m_2
import coroutines.ContinuationCallback

/**
 * Helpers that call the operation repository with [flag] defaulting to false.
 */
abstract class OperationExecutorDefaults {

    /**
     * These helpers only work when the executor passed in is an m_2; any other implementation
     * fails the cast.
     */
    companion object {
        /**
         * Enqueue the [Operation]
         */
        fun enqueue(
            repo: IOperationExecutor,
            operation: Operation,
            flag: Boolean = false,
        ) {
            (repo as m_2).enqueue(operation, flag)
        }

        /**
         * Enqueue the [Operation] and return the repository's result.
         */
        fun enqueueAndWait(
            repo: IOperationExecutor,
            operation: Operation,
            flag: Boolean = false,
            continuation: ContinuationCallback
        ): Any? {
            // The result is passed through unchanged, including the value a suspended call returns
            // before it resumes.
            return (repo as m_2).enqueueAndWait(operation, flag, continuation)
        }

    }
}
