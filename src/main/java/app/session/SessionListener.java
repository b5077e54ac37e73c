/*
 * Callbacks for a session starting, being active and ending, with a long duration passed on end.
 */
package app.session;

public interface SessionListener {
    void onSessionActive();

    void onSessionEnded(long duration);

    void onSessionStarted();
}
