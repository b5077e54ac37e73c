/*
 * Builds the NotificationTracker for a ServiceProvider. When AnalyticsTracker.Companion.canTrack()
 * allows it, the result is an AnalyticsTracker wired with the log, connection and identity
 * services; otherwise it is a NoOpNotificationTracker. The shared INSTANCE is a one-argument
 * Kotlin function, so it can be passed wherever a provider-to-tracker factory is expected.
 */
package app.notification;

import analytics.AnalyticsTracker;
import app.analytics.NoOpNotificationTracker;
import com.onesignal.core.internal.config.ConnectionObserver;
import identity.IdentityManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.LogManager;
import services.ServiceProvider;
import tracking.NotificationTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackerFactory extends Lambda implements Function1<ServiceProvider, NotificationTracker> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public TrackerFactory() {
        super(1);
    }

    @Override
    public final NotificationTracker invoke(ServiceProvider serviceProvider) {
        Intrinsics.checkNotNullParameter(serviceProvider, "it");
        if (AnalyticsTracker.Companion.canTrack()) {
            return new AnalyticsTracker((LogManager) serviceProvider.getService(LogManager.class), (ConnectionObserver) serviceProvider.getService(ConnectionObserver.class), (IdentityManager) serviceProvider.getService(IdentityManager.class));
        }
        // This path needs no services, so no lookups happen on it.
        return new NoOpNotificationTracker();
    }
}
