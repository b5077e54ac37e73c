/*
 * Extends i_2 with getStartTime and redeclares its subscriber check, subscribe and unsubscribe,
 * which take untyped handlers.
 */
package app.session;

import com.onesignal.common.events.i_2;

public interface SessionSource extends i_2 {
    @Override
    boolean getHasSubscribers();

    long getStartTime();

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
