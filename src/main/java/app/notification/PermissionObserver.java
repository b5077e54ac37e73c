package app.notification;

/**
 * Implement this interface to observe permission changes
 */
public interface PermissionObserver {

    /**
     * Receives the new permission state; granted is true when allowed.
     */
    void onNotificationPermissionChange(boolean granted);
}
