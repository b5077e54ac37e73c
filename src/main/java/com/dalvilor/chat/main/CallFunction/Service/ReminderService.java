/*
 * Remote views service that gives the reminder widget's list a new factory, built on the
 * application context, for each adapter request.
 */
package com.dalvilor.chat.main.CallFunction.Service;

import android.content.Intent;
import android.widget.RemoteViewsService;

import support.ReminderRemoteViewsFactory;

public class ReminderService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new ReminderRemoteViewsFactory(getApplicationContext());
	}
}
