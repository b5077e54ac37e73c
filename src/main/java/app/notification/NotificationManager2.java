/*
 * Declares operations for reading and requesting notification permission, for add/remove pairs of
 * permission observers, foreground lifecycle listeners and click listeners, and for clearing
 * notifications all at once, by integer id or by group key.
 */
package app.notification;

import kotlin.coroutines.Continuation;

/**
 * Exposes methods for interacting with notifications.
 */
public interface NotificationManager2 {
    boolean getPermission();

    boolean getCanRequestPermission();

    void addPermissionObserver(PermissionObserver permissionObserver);

    void removePermissionObserver(PermissionObserver permissionObserver);

    /**
     * Returns Object and takes a Continuation, which is the Kotlin suspend-function calling
     * convention as seen from Java.
     */
    Object requestPermission(boolean fallbackToSettings, Continuation continuation);

    void addForegroundLifecycleListener(ForegroundLifecycleListener foregroundLifecycleListener);

    void removeForegroundLifecycleListener(ForegroundLifecycleListener foregroundLifecycleListener);

    void addClickListener(NotificationClickListener notificationClickListener);

    void removeClickListener(NotificationClickListener notificationClickListener);

    void clearAllNotifications();

    void removeNotification(int notificationId);

    void removeGroupedNotifications(String groupKey);
}
