package com.dalvilor.chat.main.CallFunction.Other;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public class ReminderProviderWidget extends AppWidgetProvider {
	public void onDisabled(Context context) {

	}

	public void onEnabled(Context context) {

	}

	public void onReceive(Context context, Intent intent) {
		// The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and
		// onDisabled.
		super.onReceive(context, intent);
		"android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction());
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
		}
	}
}
