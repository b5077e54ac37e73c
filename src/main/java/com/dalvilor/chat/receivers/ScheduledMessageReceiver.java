package com.dalvilor.chat.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.dalvilor.chat.models.SimpleContact;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import model.Message2;
import models.PhoneNumber;
import utils.ActivityUtils;

/** Sends a scheduled message when its alarm fires (extras thread_id and scheduled_message_id), then drops it from the schedule. */
public final class ScheduledMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long threadId = intent.getLongExtra("thread_id", 0L);
        long messageId = intent.getLongExtra("scheduled_message_id", 0L);
        BackgroundExecutor.execute(() -> {
            Message2 message = ActivityUtils.getMessageDao(context).getScheduledMessageById(threadId, messageId);
            if (message != null) {
                for (SimpleContact participant : ActivityUtils.getParticipants(context, threadId, null)) {
                    ContentValues values = new ContentValues();
                    values.put(Telephony.Sms.THREAD_ID, threadId);
                    values.put(Telephony.Sms.ADDRESS, ((PhoneNumber) participant.phoneNumbers.get(0)).value);
                    values.put(Telephony.Sms.BODY, message.body);
                    values.put(Telephony.Sms.DATE, System.currentTimeMillis());
                    context.getContentResolver().insert(Telephony.Sms.Sent.CONTENT_URI, values);
                }
                ActivityUtils.deleteScheduledMessage(context, messageId);
                BackgroundExecutor.dispatch();
            }
            return Unit.INSTANCE;
        });
    }
}
