/*
 * Drives MainActivity on Robolectric as a user would: the drawer rows, search over threads and
 * messages, multi-select actions on the conversation list, contact names and renaming. Before each
 * test, the host content providers are registered and the main permissions are granted. Incoming
 * texts are written with TestThreads.receiveSms, which returns the thread id, and the list is
 * refreshed with loadConversations. Results arrive asynchronously, so waitFor polls until the
 * adapter shows the expected state. Before each row click the static interstitial click counter is
 * reset, so no ad stands between the click and the navigation. The activity that was started is
 * read from the shadow's queue of started intents.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.MenuBarBinding;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.activities.NewChatActivity;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.MainSettingActivity;
import model.Conversation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's drawer and search, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Built only after HostProviders.register and the permission grant, so the activity starts
     * with both in place.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
        // Must come before the activity is built. It also clears the Room singleton so that this
        // test's application gets its own database.
        HostProviders.register();
        TestThreads.grantMainPermissions();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a view and reports what it started: the class name for explicit intents, or the
     * action for implicit ones such as the chooser and view intents. The counter is zeroed first
     * so the gate runs the action at once. Idling the looper for 300 ms lets delayed posts run
     * before the intent is read.
     */
    private String opened(View row) {
        InterstitialAdManager.clickCount = 0;
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        // A one-slot array lets the anonymous listener record the latest drawer state for the
        // assertion below.
        int[] state = {DrawerLayout.STATE_IDLE};
        activity.getBinding().drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        activity.getBinding().menu.performClick();
        assertEquals("the drawer starts sliding open", DrawerLayout.STATE_SETTLING, state[0]);

        MenuBarBinding menu = activity.getBinding().menuBar;
        assertEquals(ArchivedActivity.class.getName(), opened(menu.llArchive));
        // The archive row stays marked as selected after its click.
        assertTrue(menu.llArchive.isSelected());
        assertEquals(LanguageActivity.class.getName(), opened(menu.llLanguage));
        assertEquals(BlockedScreenActivity.class.getName(), opened(menu.llBlock));
        assertEquals(MainSettingActivity.class.getName(), opened(menu.llSettings));
        assertEquals(NewChatActivity.class.getName(), opened(activity.getBinding().conversationsFab));
        // Invite and rate use implicit intents, so they are told apart by action rather than by
        // class.
        assertEquals(Intent.ACTION_CHOOSER, opened(menu.llInviteFriends));
        assertEquals(Intent.ACTION_VIEW, opened(menu.llRateUs));
        // Privacy policy starts no activity in this setup; only the toast is checked.
        menu.llPrivacyPolicy.performClick();
        assertEquals("with no policy address set", "Something went wrong!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFindsConversationsAndMessagesAndOpensTheHit() throws Exception {
        // Two threads with different numbers. Only the first message contains "lunch", and the
        // query is lower case while the text is "Lunch", so exactly one case-insensitive hit is
        // expected.
        receiveSms("+15550100", "Lunch at noon?", 1_000_000L);
        receiveSms("+15550199", "See you", 2_000_000L);
        activity.getBinding().search.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().mainMenu.getVisibility());

        activity.getBinding().mainMenu.setQuery("lunch", false);
        RecyclerView results = activity.getBinding().searchResultsList;
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() != 0);
        assertEquals(View.VISIBLE, activity.getBinding().searchHolder.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        // Lays out the results list so that a view holder exists at position 0 to click.
        layout(results);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // A message hit carries the found message's id, so the chat can jump to that message.
        assertTrue(chat.getLongExtra("searched_message_id", -1) > 0);

        // The number fragment matches the second thread by its address, giving a thread hit with
        // messageId -1. The loop polls up to 100 times at 50 ms apiece until the earlier message
        // hit is replaced; the hit's snippet is that thread's text.
        activity.getBinding().mainMenu.setQuery("0199", false);
        for (int i = 0; i < 100 && ((com.dalvilor.chat.models.SearchResult) ((conversation.SearchResultsAdapter) results.getAdapter()).results.get(0)).messageId != -1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("See you", ((conversation.SearchResultsAdapter) results.getAdapter()).results.get(0).snippet);

        // Back closes the search first, hiding both the results holder and the search view.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.getBinding().searchHolder.getVisibility());
        assertEquals(View.GONE, activity.getBinding().mainMenu.getVisibility());
    }

    /** Long-presses the rows of the threads, then clicks the action mode item. */
    private void act(int item, long... threadIds) {
        RecyclerView list = activity.getBinding().conversationsList;
        layout(list);
        conversation.MainConversationsAdapter adapter = (conversation.MainConversationsAdapter) list.getAdapter();
        // Rows are matched by thread id, so the order of the ids passed in does not matter. Each
        // matching row is long-pressed once, which adds it to the selection.
        for (long threadId : threadIds) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((Conversation) adapter.getItem(i)).threadId == threadId) list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            }
        }
        // Calls the adapter's action-mode handler directly with the menu item id, rather than
        // clicking a toolbar item.
        adapter.onActionItemClicked(item);
    }

    /**
     * Thread ids in display order. The array is empty while no adapter is set, so waitFor can poll
     * before the first load finishes.
     */
    private long[] shown() {
        conversation.MainConversationsAdapter adapter = (conversation.MainConversationsAdapter) activity.getBinding().conversationsList.getAdapter();
        long[] ids = new long[adapter == null ? 0 : adapter.getItemCount()];
        for (int i = 0; i < ids.length; i++) ids[i] = ((Conversation) adapter.getItem(i)).threadId;
        return ids;
    }

    @Test
    public void selectionArchivesWithUndoBlocksPinsMarksReadAndDeletes() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Three threads whose timestamps make c the newest and a the oldest, so the list shows c,
        // b, a.
        long a = receiveSms("+15550100", "Hi", 1_000_000L), b = receiveSms("+15550101", "Hi", 2_000_000L), c = receiveSms("+15550102", "Hi", 3_000_000L);
        activity.loadConversations();
        waitFor(() -> shown().length == 3);

        // Archiving c and a leaves only b listed and two threads in the archived query. The
        // snackbar's undo then restores both, in the original order.
        act(R.id.cab_archive, c, a);
        waitFor(() -> java.util.Arrays.equals(shown(), new long[] {b}));
        assertEquals(2, utils.ActivityUtils.getConversations(app, true).size());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> java.util.Arrays.equals(shown(), new long[] {c, b, a}));
        assertTrue("undo unarchives", utils.ActivityUtils.getConversations(app, true).isEmpty());

        // Blocking hides a's thread and adds its number to the blocked-numbers provider.
        act(R.id.cab_block, a);
        waitFor(() -> java.util.Arrays.equals(shown(), new long[] {c, b}));
        assertTrue(android.provider.BlockedNumberContract.isBlocked(app, "+15550100"));

        // Pinning moves b, the older thread, above c.
        act(R.id.cab_pin, b);
        waitFor(() -> shown()[0] == b);
        act(R.id.cab_mark_as_read, b);
        // b sits at position 0 after pinning, so its read flag is checked there.
        waitFor(() -> ((Conversation) ((conversation.MainConversationsAdapter) activity.getBinding().conversationsList.getAdapter()).getItem(0)).read);

        // Delete asks for confirmation first. The positive button of the latest dialog carries it
        // out, and b is left as the only thread.
        act(R.id.cab_delete, c);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> java.util.Arrays.equals(shown(), new long[] {b}));
        assertTrue("deleted from the provider", utils.ActivityUtils.getConversations(app).stream().noneMatch(it -> it.threadId == c));
    }

    /**
     * The title of the listed thread at a position, which is the phone number until a contact name
     * is known.
     */
    private String title(int position) {
        return ((Conversation) ((conversation.MainConversationsAdapter) activity.getBinding().conversationsList.getAdapter()).getItem(position)).title;
    }

    @Test
    public void savedContactsNameTitlesItsThreadInTheListSearchAndChat() throws Exception {
        receiveSms("+15550101", "Hi", 1_000_000L);
        activity.loadConversations();
        waitFor(() -> shown().length == 1);
        assertEquals("+15550101", title(0));
        // Saved after the thread was first listed: the next load shows the name.
        TestThreads.addContact("Ann Lee", "+15550101");
        activity.loadConversations();
        waitFor(() -> "Ann Lee".equals(title(0)));

        activity.getBinding().search.performClick();
        activity.getBinding().mainMenu.setQuery("Ann", false);
        RecyclerView results = activity.getBinding().searchResultsList;
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() != 0);
        // The search matches the contact name, and the result carries that name as its thread
        // title.
        assertEquals("Ann Lee", ((conversation.SearchResultsAdapter) results.getAdapter()).results.get(0).threadTitle);

        layout(activity.getBinding().conversationsList);
        // Reset so that the row click opens the chat at once instead of an ad.
        InterstitialAdManager.clickCount = 0;
        activity.getBinding().conversationsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Builds the chat from the intent the row click started, so it receives the same extras.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 1);
        assertEquals("Ann Lee", chat.getBinding().toolbar.getTitle().toString());
    }

    @Test
    public void renameFromTheSelectionShowsInTheListAndTheChat() throws Exception {
        long a = receiveSms("+15550100", "Hi", 1_000_000L);
        activity.loadConversations();
        waitFor(() -> shown().length == 1);
        // The rename dialog opens prefilled with the current title, which here is the phone
        // number.
        act(R.id.cab_rename, a);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = dialog.findViewById(R.id.rename_conv_edit_text);
        assertEquals("+15550100", name.getText().toString());
        name.setText("");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("an empty name keeps the dialog", dialog.isShowing());
        name.setText("Ann");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        conversation.MainConversationsAdapter adapter = (conversation.MainConversationsAdapter) activity.getBinding().conversationsList.getAdapter();
        waitFor(() -> "Ann".equals(((Conversation) adapter.getItem(0)).title));

        // There is no state change to wait for, because the title is already "Ann". So the reload
        // gets a fixed 500 ms before the main looper is drained.
        activity.loadConversations();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the name outlives a reload", "Ann", ((Conversation) adapter.getItem(0)).title);
        layout(activity.getBinding().conversationsList);
        activity.getBinding().conversationsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chat intent carries the renamed title in the thread_title extra.
        assertEquals("Ann", shadowOf(activity).getNextStartedActivity().getStringExtra("thread_title"));
    }
}
