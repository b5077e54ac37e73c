package app.action;

/**
 * Where to open a Url.
 *
 */
public enum UrlTarget {
    /**
     * Opens the URL in a presented web view.
     */
    IN_APP_WEBVIEW("webview"),
    /**
     * Opens the URL in the external browser.
     */
    BROWSER("browser"),
    /**
     * Replaces the current content with the URL.
     */
    REPLACE_CONTENT("replacement");

    /**
     * Lookup helper shared by all constants, used to parse strings such as "browser" back to a
     * target.
     */
    public static final UrlTargetCompanion Companion = new UrlTargetCompanion(null);

    final String text;

    UrlTarget(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns the lowercase wire text rather than the constant name, so it round-trips through
        // Companion.fromString.
        return this.text;
    }
}
