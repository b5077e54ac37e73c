/*
 * Holds the chat screen's loading, archiving and deletion steps, one per type, and each step reads
 * or changes the conversation identified by the activity's threadId. The database types (0, 5, 6,
 * 7, 8) hand their follow-up to a ChatActivityRunnable through runOnUiThread, so they are meant to
 * run off the main thread. Types 1 and 4 touch views and need the main thread. Type 3 only queues
 * type 8 on the background executor.
 */
package app.binding2;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.activities.ChatActivity;

import messages.ConversationDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import utils.ActivityUtils;
import extensions.CursorRunnable;
import kotlin.jvm.functions.Function0;
import helpers.BackgroundExecutor;
import model.Conversation;
import model.Message;
import model.ThreadItem;
import listeners.ScrollListener;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import ui.ViewVisibility;

import java.util.Iterator;

public final class ChatLoadCallable implements Function0 {
    public final int type;
    public final ChatActivity activity;

    public ChatLoadCallable(ChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int position = 0;
        ChatActivity chatActivity = this.activity;
        switch (this.type) {
            case 0: {
                Conversation conversation = ActivityUtils.messagesDB(chatActivity).getConversationWithThreadId(chatActivity.threadId);
                // A null lookup leaves the previous conversation in place and posts nothing.
                if (conversation != null) {
                    chatActivity.conversation = conversation;
                    chatActivity.runOnUiThread(new ChatActivityRunnable(chatActivity, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Types 1 and 2 both reload messages, but only type 1 first makes the thread
                // attachments list visible.
                RecyclerView recyclerView = chatActivity.getBinding().messageHolder.threadAttachmentsRecyclerview;
                ViewVisibility.show(recyclerView);
                chatActivity.reloadMessages();
                return Unit.INSTANCE;
            }
            case 2:
                chatActivity.reloadMessages();
                return Unit.INSTANCE;
            case 3:
                // Type 3 is the entry point for deleting the thread, and the deletion itself runs
                // as type 8 on the background executor.
                BackgroundExecutor.execute(new ChatLoadCallable(chatActivity, 8));
                return Unit.INSTANCE;
            case 4: {
                long searchedMessageId = chatActivity.getIntent().getLongExtra("searched_message_id", -1L);
                // The extra is removed right after it is read, so a later run on the same intent
                // gets -1 and does not scroll again.
                chatActivity.getIntent().removeExtra("searched_message_id");
                if (searchedMessageId != -1L) {
                    // Find the position of the searched message and scroll to it
                    Iterator iterator = chatActivity.threadItems.iterator();
                    // position counts the items passed before the match. With items [header,
                    // message 5, message 9] and a searched id of 9, it stops at 2. If no message
                    // matches, it becomes -1 and no scroll happens.
                    while (true) {
                        if (iterator.hasNext()) {
                            ThreadItem threadItem = (ThreadItem) iterator.next();
                            Message message = threadItem instanceof Message ? (Message) threadItem : null;
                            if (message == null || message.id != searchedMessageId) {
                                position++;
                                continue;
                            }
                        } else {
                            position = -1;
                        }
                        if (position != -1) {
                            chatActivity.getBinding().messagesList.scrollToPosition(position);
                        }
                        break;
                    }
                }
                // Contacts are loaded on a background thread, and the scroll listener is added
                // whether or not a searched message was given.
                Cursor contactsCursor = ActivityUtils.getContactsCursor(chatActivity);
                BackgroundExecutor.execute(new CursorRunnable(chatActivity, 6, contactsCursor));
                chatActivity.getBinding().messagesList.addOnScrollListener(new ScrollListener(chatActivity, 2));
                return Unit.INSTANCE;
            }
            case 5:
                // Types 5 and 6 set the archived flag to true and to false, then post runnable
                // types 6 and 5 respectively.
                ActivityUtils.setArchived(chatActivity, chatActivity.threadId, true);
                chatActivity.runOnUiThread(new ChatActivityRunnable(chatActivity, 6));
                return Unit.INSTANCE;
            case 6:
                ActivityUtils.setArchived(chatActivity, chatActivity.threadId, false);
                chatActivity.runOnUiThread(new ChatActivityRunnable(chatActivity, 5));
                return Unit.INSTANCE;
            case 7: {
                ConversationDao messagesDB = ActivityUtils.messagesDB(chatActivity);
                long threadId = chatActivity.threadId;
                // This assertion throws on the main thread, so type 7 must run from a background
                // thread.
                messagesDB.db.assertNotMainThread();
                // The shared statement is acquired and bound to threadId at parameter 1. It then
                // runs in a transaction that commits only if executeUpdateDelete returns normally,
                // and it is released in the outer finally even when it throws.
                SupportSQLiteStatement statement = messagesDB.threadStatement.acquire();
                statement.bindLong(1, threadId);
                try {
                    messagesDB.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        messagesDB.db.setTransactionSuccessful();
                    } finally {
                        messagesDB.db.endTransaction();
                    }
                } finally {
                    messagesDB.threadStatement.release(statement);
                }
                ActivityUtils.refreshMessages(chatActivity, chatActivity.threadId);
                chatActivity.runOnUiThread(new ChatActivityRunnable(chatActivity, 4));
                return Unit.INSTANCE;
            }
            case 8:
                ActivityUtils.deleteThread(chatActivity, chatActivity.threadId);
                chatActivity.runOnUiThread(new ChatActivityRunnable(chatActivity, 9));
                return Unit.INSTANCE;
            case 9: {
                // Unlike type 0, the assignment inside the log call stores the lookup result even
                // when it is null.
                Log.d("TAG", "setupConversation: "
                        + String.valueOf(chatActivity.conversation = ActivityUtils.messagesDB(chatActivity).getConversationWithThreadId(chatActivity.threadId)));
                return Unit.INSTANCE;
            }
            default: {
                // Exact alarms need the user's permission from Android 12 on
                if (BackgroundExecutor.isSPlus()) {
                    // The settings screen is opened for this app's package, and when the version
                    // check fails nothing is started.
                    Uri uri = Uri.fromParts("package", "com.dalvilor.chat", null);
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                    intent.setData(uri);
                    chatActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
