/*
 * Groups five static integer identifiers in one holder that cannot be instantiated; the fields are
 * not final, so any code can reassign them while the app runs.
 */
package app.notification;

public  final class NotificationLayoutIds {
    public static int os_bgimage_notif_bgimage = 2131296933;
    public static int os_bgimage_notif_bgimage_align_layout = 2131296934;
    public static int os_bgimage_notif_bgimage_right_aligned = 2131296935;
    public static int os_bgimage_notif_body = 2131296936;
    public static int os_bgimage_notif_title = 2131296937;

    private NotificationLayoutIds() {
    }
}
