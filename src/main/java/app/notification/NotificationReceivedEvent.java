/*
 * Event carrying a ReceivedNotification together with an Android Context, plus two preventDefault
 * overloads.
 */
package app.notification;

import android.content.Context;

public interface NotificationReceivedEvent {
    Context getContext();

    ReceivedNotification getNotification();

    void preventDefault();

    void preventDefault(boolean prevent);
}
