/*
 * Has no members; both constructors make an empty instance and ignore the marker.
 */
package app.util;

import runtime.ConstructorMarker;

public final class Utils {

    public Utils(ConstructorMarker marker) {
        this();
    }

    private Utils() {

    }
}
