/*
 * Describes a button by three strings: its icon, its identifier and its text.
 */
package app.notification;

public interface NotificationButton {
    String getIcon();

    String getId();

    String getText();
}
