/*
 * Holds one static integer identifier in a class that cannot be instantiated.
 */
package app.notification;

public  final class BgImageLayoutIds {
    public static int onesignal_bgimage_notif_layout = 2131493079;

    private BgImageLayoutIds() {
    }
}
