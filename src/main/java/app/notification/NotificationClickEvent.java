/*
 * Pairs a clicked Notification with the ClickActionResult that describes the click.
 */
package app.notification;

public interface NotificationClickEvent {
    Notification getNotification();

    ClickActionResult getResult();
}
