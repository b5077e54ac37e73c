/*
 * Callback that receives a NotificationClickEvent each time onClick is invoked.
 */
package app.notification;

public interface NotificationClickListener {
    void onClick(NotificationClickEvent event);
}
