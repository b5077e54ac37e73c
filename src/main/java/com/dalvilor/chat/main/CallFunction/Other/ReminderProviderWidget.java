/*
 * Home-screen widget provider that binds each placed reminder widget to a list served by
 * ReminderService. On update it gives every widget id a fresh layout whose list uses that remote
 * adapter, then marks the list data changed so the list reloads its rows. Enable and disable do
 * nothing, and onReceive defers to the base class.
 */
package com.dalvilor.chat.main.CallFunction.Other;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalvilor.chat.R;
import com.dalvilor.chat.main.CallFunction.Service.ReminderService;

public class ReminderProviderWidget extends AppWidgetProvider {
	public void onDisabled(Context context) {

	}

	public void onEnabled(Context context) {

	}

	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_reminder);
			// Every widget gets the same intent, so all instances share one adapter source.
			views.setRemoteAdapter(R.id.widgetReminderList, new Intent(context, ReminderService.class));
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
		// This runs once after the loop with every id; an empty id array makes the loop do no
		// work.
		appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetReminderList);
	}

	/** The ids of the placed reminder widgets, which the widget pings carry so that onUpdate runs. */
	public static int[] widgetIds(Context context) {
		return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ReminderProviderWidget.class));
	}
}
