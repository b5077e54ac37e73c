package com.dalvilor.chat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvilor.chat.models.SimpleContact;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import model.Message;
import utils.ActivityUtils;

/** Sends a scheduled message with SmsManager when its alarm fires (extras thread_id and scheduled_message_id), stores it as sent, then drops it from the schedule. */
public final class ScheduledMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0 for both ids.
        long threadId = intent.getLongExtra("thread_id", 0L);
        long messageId = intent.getLongExtra("scheduled_message_id", 0L);
        // onReceive runs on the main thread, so the DAO query, the sending and the deletion run on
        // the background executor.
        BackgroundExecutor.execute(() -> {
            Message message = ActivityUtils.getMessageDao(context).getScheduledMessageById(threadId, messageId);
            if (message != null) {
                // The message's own participants: a new chat's temporary thread has none in the provider.
                for (Object participant : message.participants) {
                    // Each participant must hold at least one phone number; only the first one is
                    // sent to.
                    String address = ((SimpleContact) participant).phoneNumbers.get(0).value;
                    // Each participant gets its own SMS, and every copy is stored under the same
                    // threadId.
                    ActivityUtils.sendSms(context, threadId, address, message.body, true);
                }
                // This runs only after every send has been started, so the schedule entry stays
                // until then.
                ActivityUtils.deleteScheduledMessage(context, messageId);
                BackgroundExecutor.dispatch();
            }
            return Unit.INSTANCE;
        });
    }
}
