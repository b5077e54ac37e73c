/*
 * Looks up a UrlTarget by its text, returning the first constant whose text matches.
 */
package app.action;

import runtime.ConstructorMarker;
import text.Texts;

public final class UrlTargetCompanion {

    /**
     * Ignores the marker and delegates to the private constructor.
     */
    public UrlTargetCompanion(ConstructorMarker marker) {
        this();
    }

    private UrlTargetCompanion() {}

    public final UrlTarget fromString(String value) {
        for (UrlTarget urlTarget: UrlTarget.values()) {
            if (Texts.equals(urlTarget.text, value, true)) {
                return urlTarget;
            }
        }
        // Reached only when no constant's text matched the value.
        return null;
    }
}
