/*
 * Runs one of three dialog button actions, with the three Object fields holding different types in
 * each case. For the splash message they hold source, activity and URL; for a rename, binding,
 * rename holder and dialog; for a reminder, adapter, reminder id holder and row. onClick casts the
 * fields to the types its selector expects, so constructor arguments must match the selector.
 */
package app.binding2;

import android.widget.Toast;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import adapters.ReminderDispatcher;
import adapters.ReminderEntry;
import app.binding.ReplyDisabledBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.SplashActivity;
import com.dalvilor.chat.main.CallFunction.Other.ReminderProviderWidget;
import dialogs.RenameDialogHolder;
import utils.ActivityUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import androidx.appcompat.app.AlertDialog;
import app.reminder.ReminderContract;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code selector} picks the action: the splash screen's message dialog
 * button (0), confirming a rename (1) or marking a reminder as done (any other value).
 */
@SuppressWarnings("all")
public final class DialogClickListener implements View.OnClickListener {

	public final int selector;

	public final Object message;
	public final Object url;
	public final Object host;

	public DialogClickListener(Object message, Object url, Object host, int selector) {
		this.selector = selector;
		this.message = message;
		this.url = url;
		this.host = host;
	}

	/**
	 * Splash form: fixes selector 0 and stores the arguments in the fields case 0 reads them from.
	 */
	public DialogClickListener(String source, SplashActivity activity, String redirectUrl) {
		selector = 0;
		this.message = source;
		this.host = activity;
		this.url = redirectUrl;
	}

	@Override
	public final void onClick(final View v) {
		switch (selector) {
			case 0 -> {
				String source = (String) message;
				SplashActivity activity = (SplashActivity) host;
				String redirectUrl = (String) url;
				// An alert message finishes this activity and the ones below it in the task. Any
				// other source dismisses the dialog, opens redirectUrl with a VIEW intent and
				// finishes the splash screen.
				if (Intrinsics.areEqual(source, "alert_msg")) {
					activity.finishAffinity();
				} else {
					Dialog dialog = activity.dialog;
					dialog.dismiss();
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(redirectUrl)));
					activity.finish();
				}
			}

			case 1 -> {
				ReplyDisabledBinding binding = (ReplyDisabledBinding) message;
				RenameDialogHolder holder = (RenameDialogHolder) url;
				AlertDialog dialog = (AlertDialog) host;
				String newName = String.valueOf(((TextInputEditText) binding.containerView).getText());
				// An empty name shows a toast and keeps the dialog open. Any other text, including
				// spaces only, goes to the callback before the dialog closes.
				if (newName.length() == 0) {
					ActivityUtils.showToast(holder.activity, R.string.empty_name, Toast.LENGTH_SHORT);
				} else {
					((Function1) holder.callback).invoke(newName);
					dialog.dismiss();
				}
			}

			default -> {
				ReminderDispatcher dispatcher = (ReminderDispatcher) message;
				Ref.ObjectRef reminderIdHolder = (Ref.ObjectRef) url;
				ReminderEntry item = (ReminderEntry) host;

				ContentValues values = new ContentValues();
				// Marks the reminder done in the provider. The widget refresh, cursor query and
				// row redraw run only when at least one row was updated.
				values.put("reminder_done", 1);
				Context context = dispatcher.context;
				if (context.getContentResolver().update(
					ContentUris.withAppendedId(ReminderContract.reminderUri, ((Long) reminderIdHolder.element).longValue()),
					values, null, null
				) > 0) {

					// updating widget
					Intent intent = new Intent(context, ReminderProviderWidget.class);
					intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
					// The update broadcast targets the ids returned by
					// ReminderProviderWidget.widgetIds.
					intent.putExtra("appWidgetIds", ReminderProviderWidget.widgetIds(context));
					context.sendBroadcast(intent);

					Cursor c = context.getContentResolver().query(
						ContentUris.withAppendedId(ReminderContract.reminderUri, ((Long) reminderIdHolder.element).longValue()),
						null, null, null, null);

					if (c != null) {
						c.moveToFirst();
						c.close();
					}

					// Redraws the row at its current adapter position.
					dispatcher.notifyItemChanged(item.getAdapterPosition());
				}
			}
		}
	}
}
