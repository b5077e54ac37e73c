/*
 * Runs one of three actions, chosen by type, on a context and a long id, and returns Unit so it
 * can be passed where a Kotlin no-argument function is expected. Type 0 deletes a scheduled
 * message and cancels its alarm, type 1 unblocks a number, and any other type marks a thread read.
 * The context must be the activity that the chosen type casts to, or invoke throws
 * ClassCastException.
 */
package app.binding2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.receivers.ScheduledMessageReceiver;

import utils.ActivityUtils;
import kotlin.jvm.functions.Function0;
import helpers.BackgroundExecutor;
import kotlin.Unit;

public final class ActionCallable implements Function0 {
    public final int type;
    public final Context context;
    public final long id;

    public ActionCallable(Context context, long id, int type) {
        this.type = type;
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        long id = this.id;
        Context context = this.context;
        switch (this.type) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) context;
                // After the stored message is deleted, its alarm is cancelled. The PendingIntent
                // below matches the alarm only if the alarm was registered with the same request
                // code, (int) id, and that cast keeps only the low 32 bits of the id.
                ActivityUtils.deleteScheduledMessage(chatActivity, id);
                // Cancel the pending alarm of the scheduled message
                PendingIntent.getBroadcast(chatActivity, (int) id, new Intent(chatActivity, ScheduledMessageReceiver.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).cancel();
                BackgroundExecutor.dispatch();
                return Unit.INSTANCE;
            }
            case 1: {
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) context;
                ActivityUtils.unblockNumber(blockedNumberActivity, id);
                return Unit.INSTANCE;
            }
            default: {
                // The thread is marked read before the unread list is queried, so the recomputed
                // count already leaves this thread out.
                ActivityUtils.markThreadRead(context, id);
                ActivityUtils.getConversationsDao(context).markRead(id);
                ActivityUtils.updateUnreadCount(context, ActivityUtils.getConversationsDao(context).getUnreadConversations());
                BackgroundExecutor.dispatch();
                return Unit.INSTANCE;
            }
        }
    }
}
