/*
 * Holds two static integer resource identifiers, one titled and one a message.
 */
package app.action;

public final class StringResources {

    private StringResources() {}

    public static int location_permission_missing_message = 2131886290;

    public static int location_permission_missing_title = 2131886291;
}
