package tasks;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import utils.ActivityUtils;

/** Empties a conversation list off the main thread, then runs the follow-up: kind 0 the blocked conversations, kind 1 the archived ones. */
public final class ActivityTask implements Function0 {
    public final Activity activity;
    public final Function0 then;
    public final int kind;

    public ActivityTask(Activity activity, Function0 then, int kind) {
        this.activity = activity;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Uri threads = Uri.parse("content://mms-sms/conversations?simple=true");
        String selection = kind == 1 ? "archived = ?" : null;
        String[] args = kind == 1 ? new String[] {"1"} : null;
        try (Cursor cursor = activity.getContentResolver().query(threads, new String[] {"_id", "recipient_ids"}, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long threadId = cursor.getLong(0);
                if (kind == 1 || isBlocked(cursor.getString(1))) {
                    ActivityUtils.deleteConversation(activity, threadId);
                }
            }
        }
        then.invoke();
        return Unit.INSTANCE;
    }

    private boolean isBlocked(String recipientIds) {
        if (recipientIds == null) return false;
        for (String id : recipientIds.trim().split(" +")) {
            try (Cursor cursor = activity.getContentResolver().query(Uri.parse("content://mms-sms/canonical-addresses"),
                    new String[] {"address"}, "_id = ?", new String[] {id}, null)) {
                if (cursor != null && cursor.moveToFirst() && BlockedNumberContract.isBlocked(activity, cursor.getString(0))) {
                    return true;
                }
            }
        }
        return false;
    }
}
