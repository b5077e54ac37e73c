package inapp.conditions;

import app.util.RywData;

import async.ContinuationCallback;

/** Store for awaitable conditions and their read-your-writes data. */
public interface ConditionStore {
    /** Get the read-your-writes data corresponding to this condition asynchronously. */
    Object getRywDataFromAwaitableCondition(InAppCondition condition, ContinuationCallback callback);

    /** Resolve the conditions registered under the given ID asynchronously. */
    Object resolveConditionsWithID(String id, ContinuationCallback callback);

    /** Set the read-your-writes data for the given ID and key asynchronously. */
    Object setRywData(String messageId, RywDataKey condition, RywData value, ContinuationCallback callback);
}
