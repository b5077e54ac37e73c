package app.outcome;

import session.OutcomeSession;

import org.json.JSONArray;

/**
 * Represents an outcome as a result of interaction with a notification.
 */
 public interface OutcomeEvent {

    OutcomeSession getSession();

    /**
     * Ids of the notifications the outcome is attributed to, as JSON.
     */
    JSONArray getNotificationIds();

    String getName();

    float getWeight();

    long getTimestamp();

    long getSessionTime();
}
