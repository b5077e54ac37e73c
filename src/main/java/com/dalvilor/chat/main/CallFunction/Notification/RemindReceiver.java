/*
 * Broadcast receiver that turns a reminder intent into a notification. It reads the title, text
 * and id extras, creates the notification channel on API 26 and later, builds a high-priority
 * notification that opens the splash screen in a fresh task and cancels itself when tapped, and
 * posts it under the given id.
 */
package com.dalvilor.chat.main.CallFunction.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.SplashActivity;

import androidx.core.app.NotificationCompat;

import channels.NotificationChannels;

public class RemindReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String text = intent.getStringExtra("txt");
		String title = intent.getStringExtra("title");
		// A missing id defaults to 0, so reminders sent without one replace each other's
		// notification.
		int notificationId = intent.getIntExtra("notificationId", 0);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels are required from API 26 on; the channel is created again on each
			// broadcast.
			NotificationChannel channel = NotificationChannels.buildChannel();
			NotificationChannels.describeChannel(channel);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		}

		Intent launchIntent = new Intent(context, SplashActivity.class);
		// new task, clearing any existing task
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Request code 0 makes every reminder share one PendingIntent, updated in place by
		// FLAG_UPDATE_CURRENT; FLAG_IMMUTABLE keeps its intent from being altered by other apps.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_notification_channel");
		builder.setSmallIcon(R.mipmap.ic_launcher);
		// Null extras fall back to fixed English strings.
		builder.setContentTitle(title == null ? "Reminder" : title);
		builder.setContentText(text == null ? "Pending Reminder." : text);
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		builder.setContentIntent(pendingIntent);
		// dismiss the notification when tapped
		builder.setAutoCancel(true);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.notify(notificationId, builder.build());
		}
	}
}
