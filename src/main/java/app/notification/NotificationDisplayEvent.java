/*
 * Event carrying a DisplayedNotification; handlers may call preventDefault with or without a
 * boolean flag.
 */
package app.notification;

public interface NotificationDisplayEvent {
    DisplayedNotification getNotification();

    void preventDefault();

    void preventDefault(boolean prevent);
}
