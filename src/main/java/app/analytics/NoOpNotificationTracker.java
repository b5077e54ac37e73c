/*
 * Implements NotificationTracker with every method left empty, so influence-open, opened and
 * received events are all accepted and discarded without any record.
 */
package app.analytics;

import tracking.NotificationTracker;

public final class NoOpNotificationTracker implements NotificationTracker {
    @Override // tracking.NotificationTracker
    public void trackInfluenceOpenEvent() {
    }

    @Override // tracking.NotificationTracker
    public void trackOpenedEvent(String notificationId, String campaign) {

    }

    @Override // tracking.NotificationTracker
    public void trackReceivedEvent(String notificationId, String campaign) {

    }
}
