/*
 * Holds two mutable int resource identifiers for location permission strings; the private
 * constructor blocks instances.
 */
package app.location;

public final class LocationStrings {
    public static int location_permission_name_for_title = 2131886292;
    public static int location_permission_settings_message = 2131886293;

    private LocationStrings() {
    }
}
