package utils;

import androidx.appcompat.app.AppCompatDelegate;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalvilor.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import com.dalvilor.chat.models.SimpleContact;
import models.PhoneNumber;
import java.util.Locale;

import app.messages.MessageDao;
import app.messages.OptionListBuilder;
import com.dalvilor.chat.databases.MessagesDatabase;
import messages.ConversationDao;
import config.AppPreferences;
import models.ListOption;
import model.Conversation;
import model.Message;
import android.text.TextUtils;

/** The app's Context and Activity helpers: settings, theme, language, permissions. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The main list: the device's conversations that are not archived. */
    public static ArrayList<Conversation> getConversations(Context context) {
        // false: unarchived threads only.
        return getConversations(context, false);
    }

    /** The device's conversations that have messages, archived or not (threads.archived), newest first; the title joins the members' names (threadTitle), the number is the first recipient's address. */
    public static ArrayList<Conversation> getConversations(Context context, boolean archived) {
        ArrayList<Conversation> conversations = new ArrayList<>();
        // simple=true gives one row per thread with its recipient ids; message_count > 0 hides
        // empty threads.
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[] {"_id", "snippet", "date", "recipient_ids", "read"}, "message_count > ? AND archived = ?", new String[] {"0", archived ? "1" : "0"}, "date DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The number comes from the first recipient id, the title from every member.
                String number = getThreadAddress(context, cursor.getString(3));
                String title = com.dalvilor.chat.extensions.SimpleContactKt.getThreadTitle(getParticipants(context, cursor.getString(3)));
                // Milliseconds to seconds, e.g. 1,700,000,000,123 becomes 1,700,000,000; a blank
                // title falls back to the number.
                Conversation conversation = new Conversation(cursor.getLong(0), cursor.getString(1), (int) (cursor.getLong(2) / 1000), title.isEmpty() ? number : title, number);
                // Any read value other than 1 counts as unread.
                conversation.read = cursor.getInt(4) == 1;
                conversations.add(conversation);
            }
        }
        return conversations;
    }

    /** The number of a thread's first recipient, from the canonical addresses. */
    public static String getThreadAddress(Context context, String recipientIds) {
        // Null or blank ids give an empty string without a query.
        if (recipientIds == null || recipientIds.trim().isEmpty()) return "";
        // Ids are split on runs of spaces and only the first is looked up, e.g. "12 7" queries 12.
        String id = recipientIds.trim().split(" +")[0];
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/canonical-address/" + id), new String[] {"address"}, null, null, null)) {
            // An unknown id or a null address gives an empty string.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        }
        return "";
    }

    /** The conversations whose number is on Android's blocked list. */
    public static ArrayList<Conversation> getBlockedConversations(Context context) {
        ArrayList<Conversation> blocked = new ArrayList<>();
        // Checks unarchived threads only, one BlockedNumberContract call each.
        for (Conversation conversation : getConversations(context)) {
            if (BlockedNumberContract.isBlocked(context, conversation.phoneNumber)) blocked.add(conversation);
        }
        return blocked;
    }

    /** The thread's members, one contact per recipient address. */
    public static ArrayList<SimpleContact> getParticipants(Context context, long threadId, HashMap contacts) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[] {"recipient_ids"}, "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            // An unknown thread gives null ids and so an empty list.
            return getParticipants(context, cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null);
        }
    }

    /** One contact per address of a thread's recipient ids (canonical address ids, space-separated). */
    public static ArrayList<SimpleContact> getParticipants(Context context, String recipientIds) {
        ArrayList<SimpleContact> participants = new ArrayList<>();
        if (recipientIds != null && !recipientIds.trim().isEmpty()) {
            // Each id costs two queries: its address, then a contact lookup.
            for (String id : recipientIds.trim().split(" +")) {
                String address = getThreadAddress(context, id);
                SimpleContact contact = getContact(context, address);
                ArrayList numbers = new ArrayList();
                numbers.add(new PhoneNumber(address));
                // An address with no contact becomes a contact named by the address, with ids 0
                // and no photo.
                participants.add(contact != null ? contact : new SimpleContact(0, 0, address, "", numbers, new ArrayList(), new ArrayList()));
            }
        }
        return participants;
    }

    /** The contact with this phone number (its name, photo and this number), or null; null too without the contacts permission. */
    public static SimpleContact getContact(Context context, String number) {
        // No lookup for an empty number or without READ_CONTACTS (id 5).
        if (number == null || number.isEmpty() || !hasPermission(context, 5)) return null;
        // The number is URI-encoded so characters like + and # stay part of the path.
        try (Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[] {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            ArrayList numbers = new ArrayList();
            numbers.add(new PhoneNumber(number));
            // Only the first match is used; the kept number is the one asked for, not the stored
            // form.
            return new SimpleContact(0, cursor.getInt(0), cursor.getString(1), cursor.getString(2), numbers, new ArrayList(), new ArrayList());
        }
    }

    /** Hands callback the contact with this phone number, or null. */
    public static void findContact(Context context, String number, Function1 callback) {
        // The lookup runs synchronously on the caller's thread before callback.
        callback.invoke(getContact(context, number));
    }

    /** Deletes one scheduled message from the app's database. */
    public static void deleteScheduledMessage(Context context, long messageId) {
        // is_scheduled = 1 keeps a non-scheduled message with the same id from being removed.
        MessagesDatabase.getInstance(context).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM messages WHERE id = ? AND is_scheduled = 1", new Object[] {messageId});
    }

    /** Writes the conversations into Room's conversation cache, each replacing its thread's row. */
    public static void cacheConversations(Context context, ArrayList<Conversation> conversations) {
        for (Conversation conversation : conversations) {
            // One DAO call per conversation.
            getConversationsDao(context).insertOrUpdate(conversation);
        }
    }

    /** Clears the thread's scheduled messages whose time has passed; onDone, when given, runs afterwards. */
    public static void refreshThread(Context context, long threadId, kotlin.jvm.functions.Function0 onDone) {
        // Seconds, to match Message.date.
        long now = System.currentTimeMillis() / 1000;
        for (model.Message message : getMessageDao(context).getScheduledChatHistory(threadId)) {
            // Strictly earlier: a message due in this very second stays.
            if (message.date < now) deleteScheduledMessage(context, message.id);
        }
        if (onDone != null) onDone.invoke();
    }

    /** Marks the thread's messages read in the system store. */
    public static void markThreadRead(Context context, long threadId) {
        markThreadRead(context, threadId, true);
    }

    /** Marks the thread's messages read or unread. */
    public static void markThreadRead(Context context, long threadId, boolean read) {
        ContentValues values = new ContentValues();
        values.put("read", read ? 1 : 0);
        // One update covers the whole thread through its conversation URI.
        context.getContentResolver().update(Uri.parse("content://mms-sms/conversations/" + threadId), values, null, null);
    }

    /** Keeps the number of unread conversations in the app's settings. */
    public static void updateUnreadCount(Context context, ArrayList unread) {
        // Stores only the list's size, written asynchronously by apply.
        getConfig(context).prefs.edit().putInt("unread_count", unread.size()).apply();
    }

    /** Removes one entry, by its row id, from Android's blocked-number list. */
    public static void unblockNumber(Context context, long id) {
        // id is a BlockedNumbers row id, as getBlockedNumbers puts in threadId, not a phone
        // number.
        context.getContentResolver().delete(ContentUris.withAppendedId(BlockedNumberContract.BlockedNumbers.CONTENT_URI, id), null, null);
    }

    public static AppPreferences getConfig(Context context) {
        // A new AppPreferences on every call; nothing is cached here.
        return new AppPreferences(context);
    }

    /** A new chat's thread, kept in the app's database: its first message's text and date, titled by its contacts. */
    public static void saveNewThread(Context context, Message message, long threadId, ArrayList<SimpleContact> contacts) {
        ArrayList<String> names = new ArrayList<>();
        for (SimpleContact contact : contacts) {
            names.add(contact.name);
        }
        // Precondition: the first contact has at least one phone number; no contacts gives an
        // empty number and title.
        String number = contacts.isEmpty() ? "" : contacts.get(0).phoneNumbers.get(0).value;
        // The snippet is the message body and the date its seconds.
        getConversationsDao(context).insertOrUpdate(new Conversation(threadId, message.body, message.date, TextUtils.join(", ", names), number));
    }

    public static ConversationDao getConversationsDao(Context context) {
        return MessagesDatabase.getInstance(context).conversationDao();
    }

    public static MessageDao getMessageDao(Context context) {
        return MessagesDatabase.getInstance(context).messageDao();
    }

    /** The accent colour: the theme colour picked on the theme screen. */
    public static int getAccentColor(Context context) {
        return getConfig(context).getThemeColor();
    }

    /** Starts the intent; with no app to handle it, says so in a toast. */
    public static void launchIntent(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, R.string.no_app_found, Toast.LENGTH_SHORT);
        }
    }

    /** Opens the dialer with the number filled in. */
    public static void dialNumber(Activity activity, String number) {
        // fromParts encodes the number, so # and * reach the dialer as typed.
        launchIntent(activity, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }

    /** Sets the theme style that goes with a theme colour. */
    public static void applyThemeColor(Activity activity, int color) {
        activity.setTheme(OptionListBuilder.getThemeRes(color));
    }

    /** Makes the given language code the locale of the context's resources. */
    public static void applyLanguage(Context context, String code) {
        Locale locale = new Locale(code);
        // Also sets the default locale, so formatDate and other Locale.getDefault users follow the
        // language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes the resources in place; views already built keep their text until recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Manifest permission behind a BaseActivity.requestPermission id. */
    public static String getPermissionName(Context context, int id) {
        // Ids must match BaseActivity.requestPermission's; an unknown id maps to an empty name.
        switch (id) {
            case 5: return "android.permission.READ_CONTACTS";
            case 9: return "android.permission.CALL_PHONE";
            case 13: return "android.permission.READ_SMS";
            case 14: return "android.permission.SEND_SMS";
            case 17: return "android.permission.POST_NOTIFICATIONS";
            case 21: return "android.permission.ACCESS_COARSE_LOCATION";
            case 22: return "android.permission.ACCESS_FINE_LOCATION";
            default: return "";
        }
    }

    public static boolean hasPermission(Context context, int id) {
        // Only checks; it never asks the user.
        return ContextCompat.checkSelfPermission(context, getPermissionName(context, id)) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showToast(Context context, int messageId, int length) {
        Toast.makeText(context, messageId, length).show();
    }

    /** List animations run unless the system animator scale is off. */
    public static void showError(Context context, Exception e) {
        // String.valueOf shows "null" for an exception without a message instead of throwing.
        Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
    }

    public static boolean shouldAnimate(Context context) {
        // A missing setting counts as 1, so only a scale of exactly 0 turns animations off.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Opens this app's page in the system settings. */
    public static void openSettings(Context context) {
        // Started without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** The window background colour of the context's theme. */
    public static int getThemeBackgroundColor(Context context) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows references down to the colour value.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /** The label of the stored theme style (light, dark or system). */
    public static String getThemeStyleName(Context context) {
        // Any other stored mode, such as follow-system, shows as system.
        switch (getConfig(context).getNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO: return context.getString(R.string.light);
            case AppCompatDelegate.MODE_NIGHT_YES: return context.getString(R.string.dark);
            default: return context.getString(R.string.system);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token works whichever view holds focus.
        manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** Swipe actions: 1 archive, 2 delete, 3 call; 0 is none. */
    public static String getSwipeName(Context context, int action) {
        switch (action) {
            case 1: return context.getString(R.string.archive);
            case 2: return context.getString(R.string.delete);
            case 3: return context.getString(R.string.call);
            // Unknown actions show as none.
            default: return context.getString(R.string.none);
        }
    }

    /** The swipe actions as picker rows: id and value are the action. */
    public static ArrayList<ListOption> getSwipeOptions(Context context) {
        ArrayList<ListOption> options = new ArrayList<>();
        // 0 to 3 inclusive: none, archive, delete, call, in that order.
        for (int action = 0; action <= 3; action++) {
            options.add(new ListOption(getSwipeName(context, action), action, action));
        }
        return options;
    }

    public static int getSwipeActionIcon(int action) {
        switch (action) {
            case 1: return R.drawable.ic_archive;
            case 2: return R.drawable.ic_delete;
            case 3: return R.drawable.ic_call;
            // 0 means no icon, for none and unknown actions.
            default: return 0;
        }
    }

    /** Text size in sp of the list rows: 13, 15, 17 or 19 by the font size setting. */
    public static float getTextSize(Context context) {
        // Each step adds 2 sp, e.g. index 2 gives 17.
        return 13 + 2 * getConfig(context).textSizeIndex();
    }

    /** Moves a thread into or out of the archive (the provider's threads.archived column). */
    public static void setArchived(Context context, long threadId, boolean archived) {
        ContentValues values = new ContentValues();
        values.put("archived", archived ? 1 : 0);
        // Writes through the same conversation URI as markThreadRead.
        context.getContentResolver().update(Uri.parse("content://mms-sms/conversations/" + threadId), values, null, null);
    }

    /** Deletes a thread with all its messages. */
    /** Blocks or unblocks the conversation's number in Android's blocked-number list. */
    public static void setBlocked(Context context, long threadId, String number, boolean blocked) {
        // Blocking inserts the number as given; unblocking lets the platform remove every entry
        // matching it.
        if (blocked) {
            ContentValues values = new ContentValues();
            values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
            context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        } else {
            BlockedNumberContract.unblock(context, number);
        }
    }

    /** The time in milliseconds in the date format chosen in settings. */
    public static String formatDate(Context context, long millis) {
        // A fresh SimpleDateFormat each call, so calls on several threads never share one.
        return new java.text.SimpleDateFormat(getConfig(context).getDateFormat(), Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** The date in the settings' date format, then its time in getTimeFormat. */
    public static String formatDateTime(Context context, long millis) {
        // E.g. the date pattern "dd.MM.yyyy" becomes "dd.MM.yyyy HH:mm" with the 24-hour format.
        return new java.text.SimpleDateFormat(getConfig(context).getDateFormat() + " " + getTimeFormat(context), Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** Adds the thread to the pinned conversations or takes it out. */
    public static void updateConversationPinned(Context context, long threadId, boolean pinned) {
        // Works on a copy so the set read from settings is not changed in place.
        Set<String> pinnedIds = new HashSet<>(getConfig(context).getPinnedConversations());
        if (pinned) {
            pinnedIds.add(String.valueOf(threadId));
        } else {
            pinnedIds.remove(String.valueOf(threadId));
        }
        // Thread ids are kept as strings, as SortKeySelector looks them up.
        getConfig(context).prefs.edit().putStringSet("pinned_conversations", pinnedIds).apply();
    }

    public static void deleteConversation(Context context, long threadId) {
        // Removes the thread and all its messages from the system store.
        context.getContentResolver().delete(Uri.parse("content://mms-sms/conversations/" + threadId), null, null);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The system's blocked numbers as list rows: threadId = the row id, title and phoneNumber = the number. */
    public static ArrayList<Conversation> getBlockedNumbers(Context context) {
        ArrayList<Conversation> numbers = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[] {"_id", "original_number"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                // No snippet and date 0; threadId holds the blocked row id that unblockNumber
                // takes.
                numbers.add(new Conversation(cursor.getLong(0), null, 0, number, number));
            }
        }
        return numbers;
    }

    /** The app's conversations table (ChatLoadCallable's name for it). */
    public static ConversationDao messagesDB(Context context) {
        return getConversationsDao(context);
    }

    /** The thread's first recipient's number. */
    public static String getThreadAddress(Context context, long threadId) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[] {"recipient_ids"}, "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            // An unknown thread gives an empty string.
            return cursor != null && cursor.moveToFirst() ? getThreadAddress(context, cursor.getString(0)) : "";
        }
    }

    /** The thread is in the archive (threads.archived). */
    public static boolean isArchived(Context context, long threadId) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://mms-sms/conversations?simple=true"),
                new String[] {"archived"}, "_id = ?", new String[] {String.valueOf(threadId)}, null)) {
            // An unknown thread counts as not archived.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    /** The number is one of the blocked numbers (getBlockedNumbers), compared by its digits. */
    public static boolean isNumberBlocked(Context context, String number, ArrayList<Conversation> blockedNumbers) {
        // Keeps digits and +, e.g. "+1 (555) 010-0000" becomes "+15550100000"; forms with and
        // without a country code do not match.
        String digits = number.replaceAll("[^0-9+]", "");
        for (Conversation blocked : blockedNumbers) {
            if (blocked.phoneNumber != null && blocked.phoneNumber.replaceAll("[^0-9+]", "").equals(digits)) return true;
        }
        return false;
    }

    /** The device's contacts with a number: display name, number, contact id. */
    public static Cursor getContactsCursor(Context context) {
        try {
            // data1 is the phone number column; the caller closes the cursor, and a provider error
            // such as a missing permission gives null.
            return context.getContentResolver().query(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[] {"display_name", "data1", "contact_id"}, null, null, "display_name");
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The name of the contact with this number (getContact), the number itself when none; the photo is not kept here. */
    public static model.ContactNameInfo getContactInfo(Context context, String number) {
        SimpleContact contact = getContact(context, number);
        // The photo URI is always empty here.
        return new model.ContactNameInfo(contact != null ? contact.name : number, "");
    }

    /** After mark-unread: the thread's messages are unread again in the system store, so the lists show it bold. */
    public static void refreshMessages(Context context, long threadId) {
        // Writes read = 0 before dispatching, so reloads see the thread unread.
        markThreadRead(context, threadId, false);
        helpers.BackgroundExecutor.dispatch();
    }

    /** Deletes the thread with its messages, and its row in the app's table. */
    public static void deleteThread(Context context, long threadId) {
        deleteConversation(context, threadId);
        // The app's own row goes too, so it does not outlive the system thread.
        getConversationsDao(context).database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM conversations WHERE thread_id = ?", new Object[] {threadId});
        // Dispatched only after both deletes.
        helpers.BackgroundExecutor.dispatch();
    }

    /** The text as it goes out: without accents (NFD, combining marks removed) while the settings' remove accents is on. */
    public static String getOutgoingText(Context context, String text) {
        if (!getConfig(context).prefs.getBoolean("use_simple_characters", false)) return text;
        // NFD splits é into e and a combining mark, which \p{Mn} removes; letters with no
        // decomposition, like ø, stay.
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }

    /** Stores one SMS in the thread's sent box and, when send, hands it to SmsManager, with a delivery report onto that row while delivery reports are on. */
    public static void sendSms(Context context, long threadId, String number, String text, boolean send) {
        // Stripped before storing, so the stored row matches what is sent.
        text = getOutgoingText(context, text);
        ContentValues values = new ContentValues();
        values.put(android.provider.Telephony.Sms.THREAD_ID, threadId);
        values.put(android.provider.Telephony.Sms.ADDRESS, number);
        values.put(android.provider.Telephony.Sms.BODY, text);
        // The sms table keeps milliseconds, unlike the seconds of Message.date.
        values.put(android.provider.Telephony.Sms.DATE, System.currentTimeMillis());
        Uri row = context.getContentResolver().insert(android.provider.Telephony.Sms.Sent.CONTENT_URI, values);
        // With send false only the row is stored.
        if (!send) return;
        android.app.PendingIntent delivered = null;
        // A report needs the stored row, so none is asked for when the insert returned null.
        if (row != null && getConfig(context).prefs.getBoolean("enable_delivery_reports", false)) {
            Intent report = new Intent(context, com.dalvilor.chat.receivers.DeliveryReportReceiver.class).setData(row);
            // Request code 0 for every report: the row URI as data still keeps each row's intent
            // distinct, and FLAG_MUTABLE lets the system add the delivery result.
            delivered = android.app.PendingIntent.getBroadcast(context, 0, report, android.app.PendingIntent.FLAG_MUTABLE);
        }
        // No sent-status intent, only the delivery one.
        context.getSystemService(android.telephony.SmsManager.class).sendTextMessage(number, null, text, null, delivered);
    }

    /** A content URI for a file of the app's cache, through its FileProvider. */
    public static Uri getUriFromFile(Context context, java.io.File file) {
        // The authority, package name plus ".provider", must match the manifest's FileProvider.
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static android.telephony.SubscriptionManager getSubscriptionManager(Context context) {
        return (android.telephony.SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    /** The time format: 24-hour or 12-hour by the settings' choice, the phone's own until one is made. */
    public static String getTimeFormat(Context context) {
        // Follows the phone's 24-hour setting until the preference is stored; "hh:mm a" gives e.g.
        // 03:05 PM.
        return getConfig(context).prefs.getBoolean("use_24_hour_format", android.text.format.DateFormat.is24HourFormat(context)) ? "HH:mm" : "hh:mm a";
    }

    public static void copyToClipboard(Context context, String text) {
        ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(context.getString(R.string.app_name), text));
        showToast(context, R.string.value_copied_to_clipboard, Toast.LENGTH_SHORT);
    }
}
