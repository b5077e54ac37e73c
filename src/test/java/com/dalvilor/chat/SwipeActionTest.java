package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.MainActivity;
import conversation.ListViewModel;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import model.Conversation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class SwipeActionTest {

    private static long insertSms(String address, long date) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, "Hi");
        sms.put(Telephony.Sms.DATE, date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, sms);
        return Telephony.Threads.getOrCreateThreadId(RuntimeEnvironment.getApplication(), address);
    }

    /** The thread's archived flag, or -1 when the thread is gone. */
    private static int archived(long threadId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://mms-sms/conversations"),
                new String[] {"archived"}, "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void rightSwipeArchivesWithUndoLeftSwipeDeletesAfterAsking() throws Exception {
        HostProviders.register();
        long older = insertSms("+15550100", 1_000_000L);
        long newer = insertSms("+15550101", 2_000_000L);
        ActivityUtils.getConfig(RuntimeEnvironment.getApplication()).prefs.edit().putInt("right_action", 1).putInt("left_action", 2).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ListViewModel adapter = (ListViewModel) list.getAdapter();
        layout(list);
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callbackField.get(list.getItemDecorationAt(list.getItemDecorationCount() - 1));

        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        until(() -> adapter.getItemCount() == 1);
        assertEquals(older, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(1, archived(newer));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        until(() -> adapter.getItemCount() == 2);
        assertEquals(newer, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(0, archived(newer));

        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.setTranslationX(-1080f); // where a finished swipe leaves the row
        swipe.onSwiped(row, ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
        layout(list);
        assertEquals(2, adapter.getItemCount());
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
        assertEquals(0, archived(newer));
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> adapter.getItemCount() == 1);
        assertEquals(older, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(-1, archived(newer));
    }
}
