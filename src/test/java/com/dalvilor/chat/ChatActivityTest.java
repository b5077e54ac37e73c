/*
 * Exercises the chat screen end to end under Robolectric. Each test seeds SMS and MMS rows through
 * the content resolver, mostly with TestThreads.receiveSms. It then reaches ChatActivity either by
 * tapping the thread on MainActivity's list or by building it straight from an intent. Checks
 * cover the bound views, the resolver's rows and the intents the screen starts. The helpers share
 * the application context and resolver fields. row() scrolls and lays out before it fetches a
 * holder, because RecyclerView binds only positions on screen. tearDown drops the Room singleton
 * after every test so one test's database never reaches the next.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.provider.Telephony;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import model.Conversation;
import model.Message;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chat screen, opened by tapping its thread on the main list. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Robolectric's application for the current test; each test instance gets the fresh one built
     * for that test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * All seeding and all provider checks in this class go through this one resolver.
     */
    private final ContentResolver resolver = app.getContentResolver();

    @Before
    public void setUp() {
        // Runs before each test, so the providers and the main permissions are in place before any
        // screen queries them.
        HostProviders.register();
        TestThreads.grantMainPermissions();
    }

    /** The Room database is a static singleton: the next test's application gets its own. */
    @org.junit.After
    public void tearDown() {
        // With the singleton cleared, the next DAO lookup builds a database on the new test's
        // application instead of reusing a closed one.
        com.dalvilor.chat.databases.MessagesDatabase.Companion.setInstance(null);
    }

    /** Taps the thread's row on the main list and starts the chat screen it asks for, with searchedId when not -1. */
    private ChatActivity open(long threadId, long searchedId) throws Exception {
        // The main list's tap goes through the interstitial gate: no ad is due on this tap.
        com.dalvilor.chat.Advertisement.InterstitialAdManager.clickCount = 0;
        // setup() runs create, start and resume; the conversation list still fills off the main
        // thread, hence the wait below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.getBinding().conversationsList;
        // The list must have an adapter with at least one row before any holder can be looked up,
        // and layout() then binds the visible holders.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        conversation.MainConversationsAdapter adapter = (conversation.MainConversationsAdapter) list.getAdapter();
        // Scans every row and clicks only the one whose conversation has the wanted threadId; the
        // counter is reset before each check so the matching tap also meets a zeroed counter.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            com.dalvilor.chat.Advertisement.InterstitialAdManager.clickCount = 0;
            if (((Conversation) adapter.getItem(i)).threadId == threadId) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Robolectric records the started intent instead of launching it, so the chat screen is
        // built here from the exact intent the tap produced.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // -1 means no search; any other id is added as the extra that asks the screen to scroll to
        // that message.
        if (searchedId != -1) intent.putExtra("searched_message_id", searchedId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waits for rows and for the screen to reset searched_message_id to -1, which it does once
        // it has handled the search; a screen that kept the extra would time out here.
        waitFor(() -> chat.getMessagesAdapter().getItemCount() > 0
                && chat.getIntent().getLongExtra("searched_message_id", -1) == -1);
        layout(chat.getBinding().messagesList);
        return chat;
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so the
     * list is scrolled to the position and laid out first.
     */
    private static View row(ChatActivity chat, int position) {
        RecyclerView list = chat.getBinding().messagesList;
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String body(View row) {
        return ((TextView) row.findViewById(R.id.thread_message_body)).getText().toString();
    }

    /**
     * Reads the read flag of the thread's row in the simple conversations view; returns -1 when no
     * row exists, which the delete test relies on.
     */
    private int threadRead(long threadId) {
        try (Cursor c = resolver.query(Uri.parse("content://mms-sms/conversations?simple=true"), new String[] {"read", "archived"},
                "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /**
     * Counts rows in the Sent box whose body matches exactly; an empty body is counted the same
     * way.
     */
    private int sentCount(String body) {
        try (Cursor c = resolver.query(Telephony.Sms.Sent.CONTENT_URI, new String[] {"_id"}, "body = ?", new String[] {body}, null)) {
            return c.getCount();
        }
    }

    /**
     * Confirms whichever dialog opened last, as the delete and other confirm prompts need.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsReceivedSentMmsAndScheduledRowsMarksReadAndLoadsOlderAtTheTop() throws Exception {
        long threadId = 0;
        // 55 received messages, one second apart: Message 0 at 1,000,000 ms through Message 54 at
        // 1,054,000 ms, so Message 54 is the newest received one.
        for (int i = 0; i < 55; i++) threadId = receiveSms("+15550100", "Message " + i, 1_000_000L + i * 1000L);
        ContentValues sent = new ContentValues();
        sent.put(Telephony.Sms.ADDRESS, "+15550100");
        sent.put(Telephony.Sms.BODY, "My reply");
        // 2,000,000 ms is later than every received message, so the reply sorts after Message 54.
        sent.put(Telephony.Sms.DATE, 2_000_000L);
        sent.put(Telephony.Sms.THREAD_ID, threadId);
        resolver.insert(Telephony.Sms.Sent.CONTENT_URI, sent);
        ContentValues mms = new ContentValues();
        mms.put("thread_id", threadId);
        // MMS dates are stored in seconds, so 3000 means 3,000,000 ms and the MMS sorts after the
        // reply.
        mms.put("date", 3000);
        // msg_box 1 is the inbox box in the platform's MMS columns.
        mms.put("msg_box", 1);
        long mmsId = Long.parseLong(resolver.insert(Uri.parse("content://mms"), mms).getLastPathSegment());
        // Two parts: a text part that carries the body and an image part that carries only a file
        // name, which the row shows as its attachment line.
        for (String[] part : new String[][] {{"text/plain", null, "A photo"}, {"image/jpeg", "cat.jpg", null}}) {
            ContentValues values = new ContentValues();
            values.put("ct", part[0]);
            values.put("name", part[1]);
            values.put("text", part[2]);
            resolver.insert(Uri.parse("content://mms/" + mmsId + "/part"), values);
        }
        Message scheduled = new Message(77, "Later", 4, -1, new java.util.ArrayList(), 4000, true, threadId, false, null, "+15550100", "", "", 0, true);
        // Room refuses queries on the main thread by default, so the insert runs on its own thread
        // and join() waits for it to finish.
        Thread store = new Thread(() -> utils.ActivityUtils.getMessageDao(app).insert(scheduled));
        store.start();
        store.join();
        // The thread starts unread, so the later wait for 1 shows that opening the screen marked
        // it read.
        assertEquals(0, threadRead(threadId));

        ChatActivity chat = open(threadId, -1);
        assertEquals("+15550100", chat.getBinding().toolbar.getTitle().toString());
        // The thread holds 58 items (55 received, the reply, the MMS and the scheduled one), but
        // only the first page of PAGE items is loaded.
        assertEquals(ChatActivity.PAGE, chat.getMessagesAdapter().getItemCount());
        int count = chat.getMessagesAdapter().getItemCount();
        // Newest last: the scheduled one, the MMS with its parts, the sent reply, the newest received.
        assertTrue(body(row(chat, count - 1)).startsWith("Later"));
        assertTrue(((TextView) row(chat, count - 1).findViewById(R.id.thread_message_date)).getText().toString().startsWith("Scheduled for"));
        assertEquals("A photo", body(row(chat, count - 2)));
        assertEquals("cat.jpg", ((TextView) row(chat, count - 2).findViewById(R.id.thread_message_attachments)).getText().toString());
        assertEquals("My reply", body(row(chat, count - 3)));
        // View type 1 is used for the sent reply and 0 for the received message just above it.
        assertEquals(1, chat.getMessagesAdapter().getItemViewType(count - 3));
        assertEquals(0, chat.getMessagesAdapter().getItemViewType(count - 4));
        // Marking read happens in the background, so the check polls the provider instead of
        // asserting at once.
        waitFor(() -> threadRead(chat.threadId) == 1);

        // The newest 50 of 58 start at Message 8; at the top the 8 older ones are read.
        RecyclerView list = chat.getBinding().messagesList;
        assertEquals("Message 8", body(row(chat, 0)));
        // Scrolling to the top triggers the load of older messages, and the count grows from 50 to
        // all 58.
        list.scrollToPosition(0);
        layout(list);
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 58);
        // threadItems is ordered oldest first, so after the older page is loaded index 0 holds the
        // very first message.
        assertEquals("Message 0", ((Message) chat.threadItems.get(0)).body);
    }

    @Test
    public void searchedMessageIsScrolledTo() throws Exception {
        long threadId = 0;
        // 30 messages fit in one page, so adapter position i holds Message i and the searched
        // Message 3 sits at position 3.
        for (int i = 0; i < 30; i++) threadId = receiveSms("+15550100", "Message " + i, 1_000_000L + i * 1000L);
        long searched;
        try (Cursor c = resolver.query(Telephony.Sms.CONTENT_URI, new String[] {"_id"}, "body = ?", new String[] {"Message 3"}, null)) {
            c.moveToFirst();
            searched = c.getLong(0);
        }
        ChatActivity chat = open(threadId, searched);
        layout(chat.getBinding().messagesList);
        LinearLayoutManager manager = (LinearLayoutManager) chat.getBinding().messagesList.getLayoutManager();
        // Passes only if position 3 falls inside the visible range after the screen handled the
        // search.
        assertTrue(manager.findFirstVisibleItemPosition() <= 3 && manager.findLastVisibleItemPosition() >= 3);
    }

    @Test
    public void sendsByButtonByEnterAndByTheKeyboardsSendAction() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        ChatActivity chat = open(threadId, -1);
        TextView input = chat.getBinding().messageHolder.messageInput;
        View send = chat.getBinding().messageHolder.threadSendMessage;
        // With empty input the send button is disabled, and a click on it must not write an empty
        // Sent row.
        assertFalse(send.isEnabled());
        send.performClick();
        assertEquals(0, sentCount(""));

        input.setText("By button");
        assertTrue(send.isEnabled());
        send.performClick();
        // A successful send clears the input and writes exactly one Sent row with the typed body.
        assertEquals("", input.getText().toString());
        assertEquals(1, sentCount("By button"));
        // The thread grows from the one received row to two, and the new sent row is the newest at
        // position 1.
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        assertEquals("By button", body(row(chat, 1)));

        // Enter sends only while the send-on-Enter setting is on.
        input.setText("By enter");
        // Only ACTION_UP is dispatched; with send_on_enter still off, Enter writes nothing.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(0, sentCount("By enter"));
        // The key handler reads the preference when the key arrives, so turning it on here makes
        // the same Enter send.
        utils.ActivityUtils.getConfig(chat).prefs.edit().putBoolean("send_on_enter", true).apply();
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(1, sentCount("By enter"));

        // An exported file (ChatActionHandler 0) is attached to the message being written.
        java.io.File exported = new java.io.File(chat.getCacheDir(), "contact.vcf");
        // An empty file is enough, because only its presence as an attachment is checked.
        new java.io.FileOutputStream(exported).close();
        input.setText("");
        // Result handler 0 hands the exported file to the screen; it posts to the main thread, so
        // the looper is idled before checking.
        new app.binding2.ChatActionHandler(chat, 0, exported).invoke(export.ExportResult.EXPORT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chat.attachmentUris.size());
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.threadAttachmentsRecyclerview.getVisibility());
        // An attachment alone enables send, even though the input is empty.
        assertTrue(send.isEnabled());
        // Drops the attachment so the next send is text only and sentCount matches a plain SMS.
        chat.clearInput();

        input.setText("By action");
        input.requestFocus();
        // The keyboard's send action goes through the same send path as the button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(1, sentCount("By action"));
    }

    @Test
    public void newThreadSendsToTheRecipientPicked() throws Exception {
        // An intent without thread_id opens the screen in new-conversation mode, with the
        // recipient picker showing.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)).setup().get();
        waitFor(() -> chat.getBinding().addContactOrNumber.getAdapter() != null);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.thread_add_contacts).getVisibility());
        // The contacts cursor becomes the suggestions (CursorRunnable 6, ChatSetupRunnable 0); picking one adds it.
        android.database.MatrixCursor contacts = new android.database.MatrixCursor(new String[] {"display_name", "data1", "contact_id"});
        contacts.addRow(new Object[] {"Ann", "+15550198", 1});
        // Handler 6 turns the one-row contacts cursor into the picker's suggestions.
        new extensions.CursorRunnable(chat, 6, contacts).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.AutoCompleteTextView recipients = chat.getBinding().addContactOrNumber;
        ((android.widget.Filterable) recipients.getAdapter()).getFilter().filter("An");
        shadowOf(Looper.getMainLooper()).idle();
        recipients.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // A typed number is added by confirm_inserted_number.
        recipients.setText("+15550199");
        chat.getBinding().backIcon.performClick();
        chat.getBinding().messageHolder.messageInput.setText("First");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        // The platform's thread id for this pair of numbers; the screen must have switched to the
        // same thread after sending.
        long threadId = Telephony.Threads.getOrCreateThreadId(app, new java.util.HashSet<>(java.util.Arrays.asList("+15550198", "+15550199")));
        assertEquals(threadId, chat.threadId);
        // Sorting by address puts the contact's number first, since +15550198 sorts before
        // +15550199.
        try (Cursor c = resolver.query(Telephony.Sms.Sent.CONTENT_URI, new String[] {"thread_id", "address"}, "body = ?", new String[] {"First"}, "address")) {
            // One Sent row per recipient, both in the shared thread.
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(threadId, c.getLong(0));
            assertEquals("+15550198", c.getString(1));
        }
        // Once a thread exists the recipient picker is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.thread_add_contacts).getVisibility());
    }

    @Test
    public void threadMenuArchivesMarksUnreadDeletesAndOpensDetails() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        ChatActivity chat = open(threadId, -1);
        // Archiving closes the screen, so the check waits for finishing before reading the
        // archived state.
        chat.getBinding().toolbar.getMenu().performIdentifierAction(R.id.archive, 0);
        waitFor(() -> chat.isFinishing());
        assertTrue(utils.ActivityUtils.isArchived(app, threadId));
        // Reopened from the same intent, so it shows the same thread while archived.
        ChatActivity back = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
        waitFor(() -> back.getMessagesAdapter().getItemCount() == 1);
        // While the thread is archived the menu offers unarchive instead of archive.
        assertFalse(back.getBinding().toolbar.getMenu().findItem(R.id.archive).isVisible());
        back.getBinding().toolbar.getMenu().performIdentifierAction(R.id.unarchive, 0);
        waitFor(() -> !utils.ActivityUtils.isArchived(app, threadId));

        ChatActivity again = open(threadId, -1);
        // Opening marks the thread read first, so a later 0 can only come from the mark-as-unread
        // action.
        waitFor(() -> threadRead(threadId) == 1);
        again.getBinding().toolbar.getMenu().performIdentifierAction(R.id.mark_as_unread, 0);
        waitFor(() -> again.isFinishing());
        assertEquals(0, threadRead(threadId));

        ChatActivity details = open(threadId, -1);
        details.getBinding().toolbar.getMenu().performIdentifierAction(R.id.conversation_details, 0);
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(threadId, started.getLongExtra("thread_id", 0));
        details.getBinding().toolbar.getMenu().performIdentifierAction(R.id.exact_alarm, 0);
        // The exact-alarm item opens the system page that grants permission to schedule exact
        // alarms.
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(details).getNextStartedActivity().getAction());

        details.getBinding().toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        positive();
        waitFor(() -> details.isFinishing());
        // After the confirmed delete the conversation row is gone, so threadRead returns -1.
        assertEquals(-1, threadRead(threadId));
    }

    @Test
    public void shortCodeAndBlockedNumberBarsReplaceTheComposer() throws Exception {
        // The test treats this five-digit sender as a short code, a sender that cannot receive
        // replies.
        long shortCode = receiveSms("72345", "Your code is 1", 1_000_000L);
        ChatActivity chat = open(shortCode, -1);
        // For such a sender the info bar replaces the composer, and its more-info button opens a
        // dialog.
        assertEquals(View.VISIBLE, chat.getBinding().infoBar.getRoot().getVisibility());
        assertEquals(View.GONE, chat.getBinding().messageHolder.getRoot().getVisibility());
        chat.getBinding().infoBar.getMoreInfoButton().performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        long blocked = receiveSms("+15550111", "Spam", 2_000_000L);
        ContentValues number = new ContentValues();
        number.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "+15550111");
        resolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, number);
        // Built directly with thread_id, so the main list is not involved for this thread.
        ChatActivity blockedChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("thread_id", blocked)).setup().get();
        // The blocked-number check finishes in the background, so the test waits for the bar
        // instead of asserting at once.
        waitFor(() -> blockedChat.getBinding().infoBar.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.blocked_messages_info), blockedChat.getBinding().infoBar.getInfoText().getText().toString());
        blockedChat.getBinding().infoBar.getMoreInfoButton().performClick();
        // For a blocked sender, more info opens the blocked-numbers screen instead of a dialog.
        assertEquals(BlockedNumberActivity.class.getName(), shadowOf(blockedChat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scrollToBottomButtonShowsAwayFromTheNewestAndScrollsBack() throws Exception {
        long threadId = 0;
        // 40 messages fit in one page, so the newest is at position 39.
        for (int i = 0; i < 40; i++) threadId = receiveSms("+15550100", "Message " + i, 1_000_000L + i * 1000L);
        ChatActivity chat = open(threadId, -1);
        RecyclerView list = chat.getBinding().messagesList;
        list.scrollToPosition(0);
        layout(list);
        // A one-pixel scroll makes the scroll listener run, and that listener decides whether the
        // button shows.
        list.scrollBy(0, 1);
        assertEquals(View.VISIBLE, chat.getBinding().fabButton.getVisibility());
        chat.getBinding().fabButton.performClick();
        // The button scrolls smoothly, so three seconds of looper time let the scroll finish
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        layout(list);
        assertEquals(39, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void longPressSelectsShowsDetailsCopiesAndDeletes() throws Exception {
        receiveSms("+15550100", "Keep", 1_000_000L);
        // Remove, at 2,000,000 ms, is newer than Keep, so it sits at position 1.
        long threadId = receiveSms("+15550100", "Remove", 2_000_000L);
        // As the settings' date and time dialog stores them; the phone here keeps 12-hour time.
        utils.ActivityUtils.getConfig(app).prefs.edit().putString("date_format", "yyyy-MM-dd").putBoolean("use_24_hour_format", true).apply();
        ChatActivity chat = open(threadId, -1);
        View removeRow = row(chat, 1);
        removeRow.performLongClick();
        // Either state counts as selected, because the adapter may mark the row or only track it
        // in its selection.
        assertTrue(removeRow.isActivated() || chat.getMessagesAdapter().getSelected().size() == 1);
        assertEquals(1, chat.getMessagesAdapter().getSelectedItems().size());

        chat.getMessagesAdapter().getActionMode().getMenu().performIdentifierAction(R.id.message_details, 0);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        LinearLayout holder = details.findViewById(R.id.properties_holder);
        // The first property row is the sender; a long press on it copies its value to the
        // clipboard.
        View sender = holder.getChildAt(0);
        assertEquals("+15550100", ((TextView) sender.findViewById(R.id.property_value)).getText().toString());
        sender.performLongClick();
        assertEquals("+15550100", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // HH:mm follows use_24_hour_format being true, so the stored preference, not the phone's
        // 12-hour setting, decides the format.
        assertEquals(new org.joda.time.DateTime(2_000_000L).toString("yyyy-MM-dd HH:mm"),
                ((TextView) holder.getChildAt(holder.getChildCount() - 1).findViewById(R.id.property_value)).getText().toString());
        details.dismiss();

        chat.getMessagesAdapter().getActionMode().getMenu().performIdentifierAction(R.id.delete, 0);
        positive();
        // The confirmed delete removes the row from both the adapter and the SMS provider, leaving
        // Keep alone at position 0.
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 1);
        assertEquals("Keep", body(row(chat, 0)));
        try (Cursor c = resolver.query(Telephony.Sms.CONTENT_URI, new String[] {"_id"}, "body = ?", new String[] {"Remove"}, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
