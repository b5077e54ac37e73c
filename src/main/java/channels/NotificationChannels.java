/*
 * Builds the high-importance reminder channel and sets its description. Notifications must use the
 * same id string to post on this channel.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The reminder notifications' channel, which RemindReceiver creates before it posts. */
public final class NotificationChannels {
    public static NotificationChannel buildChannel() {
        return new NotificationChannel("reminder_notification_channel", "Reminders", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeChannel(NotificationChannel channel) {
        channel.setDescription("Reminders set on the after-call screen");
    }
}
