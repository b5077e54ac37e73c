package app.dispatch2

import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.b_2
import com.facebook.login.e0_2
import com.facebook.login.s_2
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.impl.n_2
import java.util.concurrent.ThreadPoolExecutor
import analytics.AnalyticsEventLogger
import analytics.AnalyticsLogger
import intents.IntentHandler
import personalization.PersonalizationHandler
import providers.ValueProvider
import remoteconfig.ArmData
import tasks.CompletionCallback
import metadata.LoadCallback
import fontprovider.FontProviderHelper

/**
 * The library kinds (0-7) merged into DispatchRunnable by R8: emoji2, Facebook Login, Firebase, OneSignal.
 * Nothing in the app posts them; they stay out of the build (build-excluded.txt).
 */
class LibraryDispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Loads the emoji font through a font provider; any failure is reported to the callback and
     * the executor is shut down, since nothing else will use it.
     */
    private fun initEmojiFont() {
        val request = first as FontLoadRequest
        val loadCallback = second as LoadCallback
        val executor = third as ThreadPoolExecutor
        try {
            val result = FontProviderHelper.fetchFont(request.query)

            // A null result means no provider answered the query, which is treated as a load
            // failure rather than a silent no-op.
            if (result == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }

            (result.loader as FontRequestLoader).apply {
                // The executor is assigned under the loader's lock so a concurrent load sees
                // either no executor or this one, never a partial state.
                synchronized(lock) {
                    this.executor = executor
                }
            }.load(ExecutorLoadCallback(loadCallback, executor))
        } catch (t: Throwable) {
            // Reached for the missing provider as well as any error thrown while fetching or
            // loading.
            loadCallback.onFailure(t)
            executor.shutdown()
        }
    }

    override fun run() {
        when (kind) {
            0 -> initEmojiFont()

            // Kind 1 always fails; callers must not select it expecting work to be done.
            1 -> throw NullPointerException()

            // Process the received values, then complete with them or with the error
            2 -> {
                val handler = first as b_2
                val request = second as s_2

                val extras = third as Bundle

                try {
                    // If processing throws, the completion below is skipped and the catch
                    // completes with the error instead, so completion happens exactly once.
                    handler.i(extras, request)
                    handler.n(request, extras, null)
                } catch (exception: FacebookException) {
                    handler.n(request, null, exception)
                }
            }

            3 -> {
                val handler = first as e0_2
                val request = second as s_2

                val extras = third as Bundle

                try {
                    handler.i(extras, request)
                    handler.o(extras, request)
                } catch (exception: FacebookServiceException) {
                    val error = exception.requestError
                    handler.n(
                        request, error.errorType, error.errorMessage,
                        error.errorCode.toString()
                    )
                } catch (exception: FacebookException) {
                    // A plain failure has no error type or code, so both are passed as null.
                    handler.n(request, null, exception.message, null)
                }
            }

            4 -> {
                val handler = first as IntentHandler
                val intent = second as Intent?
                val callback = third as CompletionCallback

                try {
                    handler.handle(intent)
                } finally {
                    callback.complete(null)
                }

            }

            5 -> {
                val handler = first as PersonalizationHandler
                val key = second as String
                val armData = third as ArmData

                val analyticsLogger =
                    ((handler.state.B as ValueProvider).get() as AnalyticsEventLogger?) ?: return
                // Empty arm or value data means there is nothing to log.
                if (armData.arms.length() < 1 || armData.values.length() < 1) {
                    return
                }

                val arm = armData.arms.optJSONObject(key) ?: return
                val choiceId = arm.optString("choiceId")
                // Arms without a choice id are skipped, so an assignment is never recorded with an
                // empty id.
                if (choiceId.isEmpty()) {
                    return
                }

                val choices = handler.state.C as MutableMap<String, String>

                // Log only when the choice for this key has changed
                synchronized(choices) {
                    if (choiceId == choices[key]) {
                        return
                    }

                    choices[key] = choiceId
                }

                val assignmentPayload = Bundle().apply {
                    putString("arm_key", key)
                    putString("arm_value", armData.values.optString(key))
                    putString("personalization_id", arm.optString("personalizationId"))
                    // An arm without an index is logged with -1.
                    putInt("arm_index", arm.optInt("armIndex", -1))
                    putString("group", arm.optString("group"))

                }

                val logger = analyticsLogger as AnalyticsLogger

                logger.logEvent(
                    assignmentPayload,
                    "fp",
                    "personalization_assignment"
                )

                val choicePayload = Bundle().apply {
                    putString("_fpid", choiceId)
                }

                logger.logEvent(
                    choicePayload,
                    "fp",
                    "_fpc"
                )
            }

            6 ->
                PermissionsActivity.a(
                    first as PermissionsActivity,
                    second as Array<String>,
                    third as IntArray
                )

            7 -> n_2.b(first as n_2, second as Runnable, third as n_2)
        }
    }
}
