/*
 * Handles pending-result messages on the given looper. Code 1 carries a pair whose first element
 * is verified and whose second is a pending request. Code 2 carries a result that is failed with a
 * timeout unless already ready. Any other code is logged.
 */
package api.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.generated.misc.PreferenceUtils;

public final class ResultHandler extends handlers.SafeHandler {
    public ResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            Pair obj = (Pair) message.obj;
            Object first = obj.first;
            android.support.v4.media.CastChecks.verify(first);
            api.core.PendingRequest pendingRequest = (api.core.PendingRequest) obj.second;

            // The result is released before the delivery failure is rethrown.
            try {
                // Throwing null raises a NullPointerException, which the catch below handles as a
                // RuntimeException.
                throw null;
            } catch (RuntimeException e) {
                BasePendingResult.releaseResult(pendingRequest);
                throw e;
            }
        } else if (what != 2) {
            // The fresh Exception attaches a stack trace to the log entry for the unexpected code.
            Log.wtf("BasePendingResult", PreferenceUtils.concat("Don't know how to handle message: ", what), new Exception());
        } else {
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
        }
    }
}
