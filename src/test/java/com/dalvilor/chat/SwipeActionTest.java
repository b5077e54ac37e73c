/*
 * Robolectric tests that drive the conversation list's swipe actions with synthetic touch gestures
 * on real list rows, then check the results through the SMS/MMS provider and the adapter. Each
 * test stores the swipe choices in prefs before building MainActivity and polls the main looper
 * until the asynchronously loaded list is ready. The first test checks that a right swipe archives
 * with a snackbar undo and a left swipe deletes only after a dialog's positive answer. The second
 * checks that a call swipe starts a call when CALL_PHONE is held and asks for it when it is not.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.MainActivity;
import conversation.MainConversationsAdapter;
import java.time.Duration;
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

    /** The thread's archived flag, or -1 when the thread is gone. */
    private static int archived(long threadId) {
        // Reads the "archived" column of the thread's row in the combined conversations view; the
        // try-with-resources closes the cursor even on the early return.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://mms-sms/conversations"),
                new String[] {"archived"}, "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Polls up to 100 times at 50 ms, so for about five seconds. The sleep gives background
     * loaders time to run, and idle() runs whatever they posted to the main thread. Unlike
     * TestThreads.waitFor it never asserts, so a timeout falls through to the caller's own
     * assertions.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Drags the top row sideways by touch, as a finger does. */
    private static void swipe(RecyclerView list, float fromX, float toX) {
        layout(list);
        // The layout above must run first, or position 0 may have no view holder and this line
        // throws a NullPointerException.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Touching at the row's vertical center keeps every event on the same row while only x
        // changes.
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share this down time; each MOVE is 10 ms later than the one before, and UP
        // comes at t+100.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten evenly spaced moves rather than one jump, so the drag builds up distance step by
        // step. For 100 to 1000 the x values are 190, 280, and so on up to 1000.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        // Without settling, any release animation would still be pending when the caller asserts.
        settle(list);
    }

    /** Runs a second of animations, drawing the list as the screen would. */
    private static void settle(RecyclerView list) {
        // Advances the main looper clock in ten 100 ms steps. After each step the list is laid out
        // and drawn into an offscreen 1080x1920 bitmap, so work done during layout or draw passes
        // runs too.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout(list);
            list.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void rightSwipeArchivesWithUndoLeftSwipeDeletesAfterAsking() throws Exception {
        // Providers and permissions must be in place before the activity is built, because the
        // screen asks for them and loads threads as it starts.
        HostProviders.register();
        TestThreads.grantMainPermissions();
        // The dates are in milliseconds, so the newer thread (2,000,000) sorts above the older one
        // (1,000,000). That puts it at position 0, the row swipe() drags.
        long older = receiveSms("+15550100", "Hi", 1_000_000L);
        long newer = receiveSms("+15550101", "Hi", 2_000_000L);
        // The values are written before the activity exists, so the list picks them up when it is
        // built. Per the assertions below, 1 on the right archives and 2 on the left deletes.
        ActivityUtils.getConfig(RuntimeEnvironment.getApplication()).prefs.edit().putInt("right_action", 1).putInt("left_action", 2).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        MainConversationsAdapter adapter = (MainConversationsAdapter) list.getAdapter();

        // A rightward drag from x=100 to x=1000 across the top row.
        swipe(list, 100, 1000);
        until(() -> adapter.getItemCount() == 1);
        assertEquals(older, ((Conversation) adapter.getItem(0)).threadId);
        // The thread is hidden from the list but still present, with archived set to 1.
        assertEquals(1, archived(newer));
        // Taps the snackbar's action button, which undoes the archive.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        until(() -> adapter.getItemCount() == 2);
        assertEquals(newer, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(0, archived(newer));

        // A leftward drag, which should open a confirmation dialog instead of acting at once.
        swipe(list, 1000, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button, settling lets the row slide back. The checks then confirm
        // that nothing was removed and that the row's horizontal offset is back to 0.
        settle(list);
        assertEquals(2, adapter.getItemCount());
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
        // The same swipe again, this time answered with the positive button.
        swipe(list, 1000, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> adapter.getItemCount() == 1);
        assertEquals(older, ((Conversation) adapter.getItem(0)).threadId);
        // -1 means the thread row is gone entirely, not merely archived.
        assertEquals(-1, archived(newer));
    }

    @Test
    public void callSwipeCallsTheNumberWithThePermissionAndPutsTheRowBack() throws Exception {
        HostProviders.register();
        TestThreads.grantMainPermissions();
        receiveSms("+15550101", "Hi", 1_000_000L);
        // Per the assertions below, 3 on the right means calling the thread's number.
        ActivityUtils.getConfig(RuntimeEnvironment.getApplication()).prefs.edit().putInt("right_action", 3).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // With CALL_PHONE granted, the swipe should start the call directly, without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        swipe(list, 100, 1000);
        // Robolectric records the started intent instead of launching it, so it can be inspected
        // here.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // For this call intent the data Uri's scheme-specific part is the bare number,
        // "+15550101".
        assertEquals("+15550101", call.getData().getSchemeSpecificPart());
        // After a call swipe the row must return to place rather than be removed; the two checks
        // below confirm this.
        settle(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);

        // With the permission denied, the same swipe must ask for it instead of calling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        swipe(list, 100, 1000);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Feeds a denial back with the request's own code, as if the user refused in the system
        // dialog.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        // The only started intent is the permission request itself, and the null check below
        // proves that no call intent followed the denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
