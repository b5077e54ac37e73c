/*
 * Immutable holder for three optional strings, an image plus title and body text colors, read
 * through getters; any of them may be null.
 */
package app.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotificationStyle {
    private final String image;
    private final String titleTextColor;
    private final String bodyTextColor;

    public final String getBodyTextColor() {
        return this.bodyTextColor;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitleTextColor() {
        return this.titleTextColor;
    }

    public NotificationStyle(String image, String titleTextColor, String bodyTextColor) {
        this.image = image;
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
    }

    public NotificationStyle() {
        // Mask 7 is binary 111, so all three arguments are replaced and every field ends up null.
        this(null, null, null, 7, null);
    }

    // Each set bit in mask replaces the matching argument with its default (null)
    public NotificationStyle(String image, String titleTextColor, String bodyTextColor, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls image and bodyTextColor but keeps
        // titleTextColor; the marker argument is never read.
        this((mask & 1) != 0 ? null : image, (mask & 2) != 0 ? null : titleTextColor, (mask & 4) != 0 ? null : bodyTextColor);
    }
}
