/*
 * Implements a Kotlin one-argument function whose invoke picks one callback by caseIndex, casts
 * its argument and the two captured objects to that case's types, and always returns Unit. The
 * callbacks react to an export result, a chosen message option, a new title, a picked value, a
 * query, a rename dialog being shown, and single cursor rows. The two cursor cases are applied
 * once per row and add to a collection held in second, so that collection keeps growing across
 * calls on the same instance.
 */
package app.binding2;

import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.Window;

import com.google.android.material.textfield.TextInputEditText;
import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.activities.NewChatActivity;
import com.dalvilor.chat.models.SimpleContact;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import app.binding.ReplyDisabledBinding;
import app.executor.ListUpdateTask;
import conversation.MainConversationsAdapter;
import helpers.BackgroundExecutor;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;
import ui.ViewVisibility;
import kotlin.Unit;
import export.ExportResult;
import kotlin.collections.CollectionsKt;
import dialogs.RenameDialogHolder;
import model.ContactNameInfo;
import models.PhoneNumber;
import model.Conversation;
import model.Message;
import contacts.ContactEntry;
import org.joda.time.DateTime;
import utils.ActivityUtils;
import extensions.ConversationAction;
import utils.TitleUpdateTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import helpers.CursorHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each caseIndex value is a separate callback sharing one class; first and second must hold the types
 * its case casts them to, or invoke() throws ClassCastException.
 */
public final class ChatActionHandler implements Function1 {
    // Selects which of the captured actions invoke() runs.
    public final int caseIndex;
    public final Object first;
    public final Object second;

    public ChatActionHandler(Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override // functions.Function1
    public final Object invoke(Object arg) {
        // Every case returns this Unit, because a Kotlin Function1 must produce a value even when
        // the callback only has side effects.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Any caseIndex other than 0 to 6 falls through to the contact-grouping branch, not an error.
        switch (this.caseIndex) {
            case 0:
                ExportResult exportResult = (ExportResult) arg;
                ChatActivity chatActivity = (ChatActivity) first;
                File file = (File) second;
                // The null check runs before the argument is used, so a null export result fails
                // at once instead of being treated as a failed export.
                Intrinsics.checkNotNullParameter(exportResult, "it");
                // Only EXPORT_OK leads to the URI task. Every other result shows the short error
                // toast.
                if (exportResult == ExportResult.EXPORT_OK) {
                    // runOnUiThread makes the task run on the main thread, whichever thread
                    // delivered the result.
                    chatActivity.runOnUiThread(new ListUpdateTask(chatActivity, 7, ActivityUtils.getUriFromFile(chatActivity, file)));
                } else {
                    ActivityUtils.showToast(chatActivity, R.string.unknown_error_occurred, Toast.LENGTH_SHORT);
                }
                return unit;
            case 1:
                // The option arrives boxed as an Integer and is unboxed below. An id that matches
                // none of the activity's three option ids does nothing.
                Object option = (Integer) arg;
                ChatActivity messageActivity = (ChatActivity) first;
                Message message = (Message) second;
                Intrinsics.checkNotNullParameter(option, "any");
                int optionId = ((Integer) option).intValue();
                // The ids are compared in this order, so if two option fields held the same value,
                // the earlier branch would win.
                if (optionId == messageActivity.deleteOptionId) {
                    long scheduledId = message.id;
                    BackgroundExecutor.execute(new ActionCallable(messageActivity, scheduledId, 0));
                } else if (optionId == messageActivity.editOptionId) {
                    // editedMessage is set before prepareEdit runs. After that, the input text,
                    // the restored message and the scheduled time are all filled from this
                    // message, with the time built from message.millis().
                    messageActivity.editedMessage = message;
                    messageActivity.prepareEdit();
                    messageActivity.getBinding().messageHolder.messageInput.setText(message.title);
                    messageActivity.restoreMessage(message);
                    messageActivity.scheduledDateTime = new DateTime(message.millis());
                    messageActivity.showScheduledTime();
                } else if (optionId == messageActivity.sendNowOptionId) {
                    // Entries that the ConversationAction built from this message matches are
                    // taken out of messages before the message is sent again with its number and
                    // title. The branch then submits the same ActionCallable for the message id as
                    // the deleteOptionId branch does.
                    CollectionsKt.removeAll(messageActivity.messages, new ConversationAction(message, 6));
                    messageActivity.restoreMessage(message);
                    messageActivity.sendMessage(message.number, message.title);
                    long sentId = message.id;
                    BackgroundExecutor.execute(new ActionCallable(messageActivity, sentId, 0));
                }
                return unit;
            case 2:
                String title = (String) arg;
                MyTextViewMedium titleView = (MyTextViewMedium) first;
                ChatDetailsActivity chatDetailsActivity = (ChatDetailsActivity) second;
                Intrinsics.checkNotNullParameter(title, "title");
                // The view shows the new title at once on the calling thread, while
                // TitleUpdateTask is handed to the background executor.
                titleView.setText(title);
                BackgroundExecutor.execute(new TitleUpdateTask(chatDetailsActivity, 9, title));
                return unit;
            case 3:
                String selectedValue = (String) arg;
                NewChatActivity newChatActivity = (NewChatActivity) first;
                SimpleContact simpleContact = (SimpleContact) second;
                Intrinsics.checkNotNullParameter(selectedValue, "it");
                newChatActivity.launchChat(selectedValue, simpleContact.getName());
                return unit;
            case 4:
                String query = (String) arg;
                MainConversationsAdapter adapter = (MainConversationsAdapter) first;
                Conversation conversation = (Conversation) second;
                Intrinsics.checkNotNullParameter(query, "it");
                // The query, adapter and conversation are all passed to SearchUpdateTask, which
                // runs through the background executor, not on the caller's thread.
                BackgroundExecutor.execute(new SearchUpdateTask(adapter, conversation, query, 3));
                return unit;
            case 5:
                AlertDialog alertDialog = (AlertDialog) arg;
                RenameDialogHolder renameDialogHolder = (RenameDialogHolder) first;
                ReplyDisabledBinding replyDisabledBinding = (ReplyDisabledBinding) second;
                Intrinsics.checkNotNullParameter(alertDialog, "alertDialog");
                // The dialog is stored in the holder so that later code can reach it. The same
                // dialog is also passed to the click listener below.
                renameDialogHolder.alertDialog = alertDialog;
                TextInputEditText textInputEditText = (TextInputEditText) replyDisabledBinding.renameConvEditText;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "renameConvEditText");
                Window window = alertDialog.getWindow();
                // This throws if the dialog has no window yet, so the case relies on receiving a
                // dialog that is already shown.
                Intrinsics.checkNotNull(window);
                // Keeping the soft input always visible and requesting focus on the field asks for
                // the keyboard to open on the rename text.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                textInputEditText.requestFocus();
                ViewVisibility.runWhenLaidOut(textInputEditText, new ChatDetailsAction(textInputEditText, 3));
                // AlertDialog.getButton returns a button only after the dialog has been created.
                // Setting the listener straight on the button sends clicks to DialogClickListener
                // instead of the dialog's own button handling.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(replyDisabledBinding, renameDialogHolder, alertDialog, 1));
                return unit;
            case 6:
                Cursor cursor = (Cursor) arg;
                Context context = (Context) first;
                Ref.ObjectRef conversationListHolder = (Ref.ObjectRef) second;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                String address = CursorHelper.getString(cursor, "address");
                // A row with a null address adds nothing to the list.
                if (address != null) {
                    long messageId = CursorHelper.getLong(cursor, "_id");
                    String body = CursorHelper.getString(cursor, "body");
                    int type = CursorHelper.getInt(cursor, "type");
                    // The sender name comes from a lookup on the whole address string.
                    // Participants below are looked up on each single number.
                    ContactNameInfo contactInfo = ActivityUtils.getContactInfo(context, address);
                    String senderName = contactInfo.name;
                    String photoUri = contactInfo.photoUri;
                    // A missing photo URI becomes "" so the message and every participant get a
                    // non-null value.
                    if (photoUri == null) {
                        photoUri = "";
                    }
                    // The column value is divided by 1000 and narrowed to int, so 1700000000123
                    // becomes 1700000000. The remainder is dropped.
                    int date = (int) (CursorHelper.getLong(cursor, "date") / 1000);
                    int read = CursorHelper.getInt(cursor, "read");
                    long threadId = CursorHelper.getLong(cursor, "thread_id");
                    int subId = CursorHelper.getInt(cursor, "sub_id");
                    int status = CursorHelper.getInt(cursor, "status");
                    // The address is split on "|" with no limit. "a|b" gives two participants, and
                    // an address without "|" gives one.
                    Iterable numbers = StringsKt.split(address, new String[]{"|"}, false, 0);
                    // The size hint is the number of split parts, or 10 when that count is not
                    // known.
                    ArrayList participants = new ArrayList(CollectionsKt.collectionSizeOrDefault(numbers, 10));
                    Iterator numberIterator = numbers.iterator();
                    while (numberIterator.hasNext()) {
                        String number = (String) numberIterator.next();
                        PhoneNumber contactNumber = new PhoneNumber(number);
                        // Each participant gets the name looked up for its own number but shares
                        // the message's photo URI.
                        participants.add(new SimpleContact(0, 0, ActivityUtils.getContactInfo(context, number).name, photoUri, CollectionsKt.arrayListOf(new PhoneNumber[]{contactNumber}), new ArrayList(), new ArrayList()));
                    }
                    // The body must be non-null before the Message is built.
                    Intrinsics.checkNotNull(body);
                    ((ArrayList) conversationListHolder.element).add(new Message(messageId, body, type, status, new ArrayList(participants), date, read == 1, threadId, false, null, address, senderName, photoUri, subId, false));
                }
                return unit;
            default:
                Cursor contactCursor = (Cursor) arg;
                ArrayList entries = (ArrayList) first;
                SparseArray entriesByContactId = (SparseArray) second;
                Intrinsics.checkNotNullParameter(contactCursor, "cursor");
                // contact_id is the grouping key. data1 is matched against the ids of the entries
                // already in the list.
                int contactId = CursorHelper.getInt(contactCursor, "contact_id");
                long dataId = CursorHelper.getLong(contactCursor, "data1");
                Iterator entryIterator = entries.iterator();
                Object next;
                // This is a linear scan that keeps the first entry whose non-null id equals data1.
                // Entries with a null id are skipped, and next stays null when nothing matches.
                while (true) {
                    if (!entryIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = entryIterator.next();
                    Long id = ((ContactEntry) next).id;
                    if (id != null && id.longValue() == dataId) {
                        break;
                    }
                }
                ContactEntry contactEntry = (ContactEntry) next;
                // A row is dropped when no entry matches or when the matching entry has no name.
                if (contactEntry != null) {
                    String contactName = contactEntry.name;
                    if (contactName != null) {
                        ContactEntry newEntry = new ContactEntry(Long.valueOf(dataId), contactName, 0);
                        // The list for a contact_id is created on first use. For example, rows
                        // with contact_id 5 and data1 values 11 and 12 end up as two entries under
                        // key 5. A repeated data1 is added a second time.
                        if (entriesByContactId.get(contactId) == null) {
                            entriesByContactId.put(contactId, new ArrayList());
                        }
                        Object group = entriesByContactId.get(contactId);
                        Intrinsics.checkNotNull(group);
                        ((ArrayList) group).add(newEntry);
                    }
                }
                return unit;
        }
    }
}
