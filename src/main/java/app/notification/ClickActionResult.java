/*
 * Describes the outcome of a click as an action identifier paired with a URL string.
 */
package app.notification;

public interface ClickActionResult {
    String getActionId();

    String getUrl();
}
