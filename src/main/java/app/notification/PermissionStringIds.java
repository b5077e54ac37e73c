/*
 * Holder that cannot be instantiated, with two static integer identifiers read by field name.
 */
package app.notification;

public  final class PermissionStringIds {
    public static int notification_permission_name_for_title = 2131886456;
    public static int notification_permission_settings_message = 2131886457;

    private PermissionStringIds() {
    }
}
