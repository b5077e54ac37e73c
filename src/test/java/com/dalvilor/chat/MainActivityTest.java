package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.grantMainPermissions;
import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.MainActivityTask;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import conversation.MainConversationsAdapter;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import model.Conversation;
import model.Message;
import model.MessageAttachment;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Answers the screen's pending permission request, after checking which permission it asks for. */
    private static void answer(MainActivity activity, String permission, boolean granted) {
        // Checks that the permissions are asked in order, not only answered.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        activity.onRequestPermissionsResult(activity.REQUEST_CODE, new String[] {permission}, new int[] {granted ? 0 : -1});
    }

    /** Room refuses the main thread, as the app's own callers run off it. */
    private static <T> T inBackground(Callable<T> work) throws Exception {
        // Blocks until the work ends. A failure inside it comes back as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void firstOpenAsksForSmsThenContactsThenNotificationsAndStarts() throws Exception {
        HostProviders.register();
        // Each refusal finishes the screen, so every step after one builds a fresh activity.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(denied, Manifest.permission.READ_SMS, false);
        assertTrue("no SMS read, no screen", denied.isFinishing());
        denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(denied, Manifest.permission.READ_SMS, true);
        answer(denied, Manifest.permission.SEND_SMS, false);
        assertTrue("no SMS send, no screen", denied.isFinishing());

        // READ_SMS is already granted on the application, so this screen starts by asking for
        // SEND_SMS.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        answer(activity, Manifest.permission.SEND_SMS, true);
        // The EventBus registration comes only after the contacts answer, and a refusal there
        // still starts the screen.
        assertFalse(EventBus.getDefault().isRegistered(activity));
        answer(activity, Manifest.permission.READ_CONTACTS, false);
        assertFalse("contacts are not required", activity.isFinishing());
        assertTrue(EventBus.getDefault().isRegistered(activity));
        RecyclerView list = activity.getBinding().conversationsList;
        // The list loads off the main thread. waitFor polls until the adapter is set.
        waitFor(() -> list.getAdapter() != null);

        answer(activity, Manifest.permission.POST_NOTIFICATIONS, false);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString().startsWith("Allow notifications"));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * The date is in seconds, on the same scale as now in the test below. The id is reused for the
     * attachment.
     */
    private static Message scheduled(long id, long threadId, long date) {
        return new Message(id, "Later", 2, -1, new ArrayList(), (int) date, true, threadId, false,
                new MessageAttachment(id, "Later", new ArrayList()), "+15550100", "", null, 1, true);
    }

    private static long[] shown(MainConversationsAdapter adapter) {
        long[] ids = new long[adapter.getItemCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = ((Conversation) adapter.getItem(i)).threadId;
        return ids;
    }

    @Test
    public void listShowsTheCacheAtOnceThenTheDeviceAndRefillsTheCache() throws Exception {
        HostProviders.register();
        // The cache holds the device thread with a stale snippet. It also holds thread 999, which
        // the device does not have, so a reload must drop it.
        long device = receiveSms("+15550100", "Hello", 1_000_000L);
        long now = System.currentTimeMillis() / 1000;
        inBackground(() -> {
            ActivityUtils.getConversationsDao(app).insertOrUpdate(new Conversation(device, "Earlier", 1000, "+15550100", "+15550100"));
            ActivityUtils.getConversationsDao(app).insertOrUpdate(new Conversation(999L, "Gone", 400, "+15550999", "+15550999"));
            // One scheduled message is a minute past, the other an hour ahead. Only the past one
            // counts as expired.
            ActivityUtils.getMessageDao(app).insert(scheduled(1L, device, now - 60));
            ActivityUtils.getMessageDao(app).insert(scheduled(2L, device, now + 3600));
            return null;
        });
        // Without the SMS permission the start waits, so the list load runs here alone.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the task off the main thread. The one main-thread task it posts fills the list from
        // the cache.
        inBackground(() -> new MainActivityTask(activity, 1).invoke());
        shadowOf(Looper.getMainLooper()).runOneTask();
        MainConversationsAdapter adapter = (MainConversationsAdapter) activity.getBinding().conversationsList.getAdapter();
        // Both cached rows show, including 999, before the device is read.
        assertEquals("the cache shows at once", 2, adapter.getItemCount());

        // After the device read, only the device thread is left, with its real snippet.
        waitFor(() -> java.util.Arrays.equals(shown(adapter), new long[] {device}));
        assertEquals("Hello", ((Conversation) adapter.getItem(0)).snippet);
        // The cache is rewritten to match the device: one row, new snippet.
        waitFor(() -> {
            try {
                ArrayList<Conversation> cached = inBackground(() -> ActivityUtils.getConversationsDao(app).getAll());
                return cached.size() == 1 && cached.get(0).threadId == device && "Hello".equals(cached.get(0).snippet);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ArrayList<Message> left = inBackground(() -> ActivityUtils.getMessageDao(app).getScheduledChatHistory(device));
        assertEquals("the expired scheduled message is cleared", 1, left.size());
        // Id 2 is the message scheduled an hour ahead.
        assertEquals(2L, left.get(0).id);
    }

    @Test
    public void aTapOpensTheChatBehindTheInterstitialAndPinnedThreadsGoOnTop() throws Exception {
        HostProviders.register();
        // With the permissions granted up front, the screen starts without asking.
        grantMainPermissions();
        long older = receiveSms("+15550100", "Older", 1_000_000L);
        long newer = receiveSms("+15550101", "Newer", 2_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        MainConversationsAdapter adapter = (MainConversationsAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The later date lists first.
        assertEquals(newer, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(older, ((Conversation) adapter.getItem(1)).threadId);

        layout(list);
        // Below the ads_click threshold the gate lets the tap through at once.
        com.google.firebase.FirebaseApp.initializeApp(app);
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The callback is an AdCallback only after the tap went through showInterstitial.
        assertTrue("the tap went through the interstitial gate", InterstitialAdManager.callback instanceof adcallbacks.AdCallback);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer, started.getLongExtra("thread_id", -1));
        assertEquals("+15550101", started.getStringExtra("thread_title"));
        android.widget.TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conversation_address);
        assertEquals("an unread thread shows in bold", android.graphics.Typeface.BOLD, title.getTypeface().getStyle());

        // Pinned threads are stored as string ids. Only the reload below applies the change.
        ActivityUtils.getConfig(activity).prefs.edit().putStringSet("pinned_conversations", java.util.Collections.singleton(String.valueOf(older))).apply();
        activity.loadConversations();
        waitFor(() -> ((Conversation) adapter.getItem(0)).threadId == older);
        assertEquals("a pinned thread goes on top", older, ((Conversation) adapter.getItem(0)).threadId);
    }
}
