/*
 * Tests ChatActivity's attachment picker and the sending options around it. Covered are scheduled
 * messages and their alarms, the photo, video, audio, file and camera rows, accent removal, image
 * resizing, delivery reports, the scheduled row's menu, location, the vCard contact part, and the
 * picker taking the keyboard's place. The shared helpers open a thread by thread_id, read the
 * shadow SmsManager's last send, and read scheduled messages from Room on a worker thread. setUp
 * clears FileProvider's static cache before every test.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import app.binding.AttachmentPickerBinding;
import androidx.appcompat.app.AlertDialog;
import com.dalvilor.chat.activities.ChatActivity;
import java.util.ArrayList;
import model.Message;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import utils.ActivityUtils;

/** The chat screen's attachment picker: scheduled messages, the location, the picker in the keyboard's place. */
@RunWith(RobolectricTestRunner.class)
public class ChatPickerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostProviders.register();
        // FileProvider keeps each authority's roots across tests, and each test has its own data directory.
        ((java.util.Map) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    private ChatActivity open(long threadId) throws Exception {
        // Built straight from thread_id; the wait ensures at least the seeded message is loaded
        // before the test taps anything.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("thread_id", threadId)).setup().get();
        waitFor(() -> chat.getMessagesAdapter().getItemCount() > 0);
        return chat;
    }

    private ShadowSmsManager sms() {
        // The shadow records the parameters of the last text sent through SmsManager; they stay
        // null until something is sent.
        return shadowOf(app.getSystemService(SmsManager.class));
    }

    private ArrayList<Message> scheduled(long threadId) throws Exception {
        ArrayList<ArrayList<Message>> found = new ArrayList<>();
        // Room refuses main-thread queries, so the read runs on its own thread; the list carries
        // the result out and join() ensures it is filled before get(0).
        Thread read = new Thread(() -> found.add(ActivityUtils.getMessageDao(app).getScheduledChatHistory(threadId)));
        read.start();
        read.join();
        return found.get(0);
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the confirm button posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledMessageIsStoredWithItsAlarmAndSentToItsRecipientWhenItFires() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        // Fixed date and 24-hour formats make the expected strings below match on any device.
        ActivityUtils.getConfig(app).prefs.edit().putString("date_format", "yyyy-MM-dd").putBoolean("use_24_hour_format", true).apply();
        ChatActivity chat = open(threadId);
        // Tomorrow keeps the chosen time in the future whatever time the test runs.
        DateTime tomorrow = new DateTime().plusDays(1);
        chat.getBinding().messageHolder.attachmentPicker.scheduleMessage.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based while Joda's are 1-based, so Joda's March (3) becomes 2
        // here.
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog shows the picked time in 24-hour form, with zero padding.
        assertEquals("09:30", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_time)).getText().toString());
        positive();
        // The expected trigger time is tomorrow at 09:30:00.000 local time.
        long at = tomorrow.withTime(9, 30, 0, 0).getMillis();
        assertEquals(at, chat.scheduledDateTime.getMillis());
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility());
        String day = tomorrow.toString("yyyy-MM-dd");
        assertEquals(day + " 09:30", chat.getBinding().messageHolder.scheduledMessageButton.getText().toString());

        chat.getBinding().messageHolder.messageInput.setText("Good morning");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        // Sending a scheduled message stores it and hides the bar instead of sending now.
        waitFor(() -> chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility() == View.GONE);
        assertEquals("", chat.getBinding().messageHolder.messageInput.getText().toString());
        assertEquals("Good morning", scheduled(threadId).get(0).body);
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        TestThreads.layout(chat.getBinding().messagesList);
        assertEquals("Scheduled for " + day + " 09:30", ((android.widget.TextView) chat.getBinding().messagesList
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thread_message_date)).getText().toString());
        // Nothing has been sent through SmsManager yet; the alarm is what sends it later.
        assertNull(sms().getLastSentTextMessageParams());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(at, alarm.triggerAtTime);

        // Firing the alarm's PendingIntent stands in for the alarm going off and runs the send.
        alarm.operation.send();
        waitFor(() -> sms().getLastSentTextMessageParams() != null);
        assertEquals("+15550100", sms().getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Good morning", sms().getLastSentTextMessageParams().getText());
        // After it is sent the scheduled entry is removed from Room.
        waitFor(() -> {
            try {
                return scheduled(threadId).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });

        // The bar's time opens the dialog at that time; Discard goes back to sending now, keeping the text.
        chat.isScheduledMessage = true;
        // Redraws the bar from scheduledDateTime, which still holds the 09:30 time.
        chat.showScheduledTime();
        chat.getBinding().messageHolder.scheduledMessageButton.performClick();
        AlertDialog preview = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(day, ((android.widget.TextView) preview.findViewById(R.id.edit_date)).getText().toString());
        // A changed time shows on the bar at once.
        preview.findViewById(R.id.edit_time).performClick();
        TimePickerDialog later = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 7 and 5 are shown as 07:05 under the 24-hour format.
        later.updateTime(7, 5);
        later.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day + " 07:05", chat.getBinding().messageHolder.scheduledMessageButton.getText().toString());
        chat.getBinding().messageHolder.messageInput.setText("Right now");
        // Discard leaves the typed text, and the next send goes out at once as a normal SMS.
        chat.getBinding().messageHolder.discardScheduledMessage.performClick();
        assertEquals(View.GONE, chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility());
        assertEquals("Right now", chat.getBinding().messageHolder.messageInput.getText().toString());
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        try (android.database.Cursor c = app.getContentResolver().query(android.provider.Telephony.Sms.Sent.CONTENT_URI,
                null, "body = ?", new String[] {"Right now"}, null)) {
            assertEquals(1, c.getCount());
        }
        // The earlier alarm has already fired and discarding scheduled nothing new, so no alarm is
        // left.
        assertNull(alarms.getNextScheduledAlarm());
    }

    /** Starts the picker row's screen, checks its intent, and hands back resultCode. */
    private static Intent pick(ChatActivity chat, View row, String action, String type, int resultCode) {
        row.performClick();
        // Robolectric records the launch, and receiveResult then plays back the picked screen's
        // answer.
        Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        assertEquals(type, started.getType());
        // An OK result gets an empty intent; any other code gets null data, as a cancelled picker
        // would return.
        shadowOf(chat).receiveResult(started, resultCode, resultCode == android.app.Activity.RESULT_OK ? new Intent() : null);
        return started;
    }

    @Test
    public void photoVideoAudioAndFileRowsAttachWhatTheyGetBackAndBackLeaves() throws Exception {
        long threadId = receiveSms("+15550100", "Send me a photo", 1_000_000L);
        ChatActivity chat = open(threadId);
        AttachmentPickerBinding rows = chat.getBinding().messageHolder.attachmentPicker;
        int cancelled = android.app.Activity.RESULT_CANCELED;
        pick(chat, rows.choosePhoto, Intent.ACTION_GET_CONTENT, "image/*", cancelled);
        pick(chat, rows.pickFile, Intent.ACTION_GET_CONTENT, "*/*", cancelled);
        pick(chat, rows.recordAudio, android.provider.MediaStore.Audio.Media.RECORD_SOUND_ACTION, null, cancelled);
        pick(chat, rows.recordVideo, android.provider.MediaStore.ACTION_VIDEO_CAPTURE, null, cancelled);
        // Four cancelled pickers leave nothing attached.
        assertTrue(chat.attachmentUris.isEmpty());

        // The camera writes into the file it is handed, through the app's FileProvider.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        rows.takePhoto.performClick();
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen hands the camera an output URI from its own FileProvider, along with a write
        // grant.
        Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalvilor.chat.provider", photo.getAuthority());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Writes three bytes as the camera would; the MMS part is later checked to be exactly that
        // size.
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The camera result carries no data, so the screen attaches the URI it handed out.
        shadowOf(chat).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // A text file goes beside it; the thread lists it by name, the typed text stays the body.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        java.io.File notes = new java.io.File(app.getCacheDir(), "notes.txt");
        java.nio.file.Files.writeString(notes.toPath(), "shopping: eggs, milk");
        // Turns the cache file into a FileProvider URI, as a file picker would return one.
        Uri notesUri = ActivityUtils.getUriFromFile(app, notes);
        rows.pickFile.performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new Intent().setData(notesUri));
        // Attachments keep the order they were added in: photo first, then the notes file.
        assertEquals(java.util.List.of(photo, notesUri), chat.attachmentUris);
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.threadAttachmentsRecyclerview.getVisibility());
        chat.getBinding().messageHolder.messageInput.setText("Pictures from today");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        TestThreads.layout(chat.getBinding().messagesList);
        View sent = chat.getBinding().messagesList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Pictures from today", ((android.widget.TextView) sent.findViewById(R.id.thread_message_body)).getText().toString());
        // The attachments line lists the photo by its URI's last segment and the file by name,
        // separated by a newline.
        assertEquals(photo.getLastPathSegment() + "\nnotes.txt",
                ((android.widget.TextView) sent.findViewById(R.id.thread_message_attachments)).getText().toString());
        // Skips text parts, so the first row is the photo's part with its three bytes.
        try (android.database.Cursor c = app.getContentResolver().query(Uri.parse("content://mms/part"), new String[] {"ct", "_data"}, "ct != ?",
                new String[] {"text/plain"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("image/jpeg", c.getString(0));
            assertEquals(3, new java.io.File(c.getString(1)).length());
        }

        // The toolbar's back arrow, as on the other screens, keeping the thread's menu.
        ArrayList<View> back = new ArrayList<>();
        // The back arrow is found by its content description, since it has no id in the binding.
        chat.getBinding().toolbar.findViewsWithText(back, app.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(chat.getBinding().toolbar.getMenu().findItem(R.id.archive).isVisible());
        back.get(0).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void sendingHonoursRemoveAccentsImageSizeAndDeliveryReports() throws Exception {
        long threadId = receiveSms("+15550100", "Salut", 1_000_000L);
        // Makes this app the default SMS package for the send path.
        org.robolectric.shadows.ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        ChatActivity chat = open(threadId);
        android.widget.EditText input = chat.getBinding().messageHolder.messageInput;
        input.setText("Café");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        assertEquals("Café", sms().getLastSentTextMessageParams().getText());
        // With delivery reports off, the send carries no delivery intent.
        assertNull(sms().getLastSentTextMessageParams().getDeliveryIntent());

        // 102400 bytes is 100 KiB, the image size limit used below.
        ActivityUtils.getConfig(app).prefs.edit().putBoolean("use_simple_characters", true).putBoolean("enable_delivery_reports", true)
                .putLong("mms_file_size_limit", 102400L).apply();
        input.setText("Déjà vu");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        // With use_simple_characters on, the accented letters are sent without accents.
        assertEquals("Deja vu", sms().getLastSentTextMessageParams().getText());
        // The network's status report (GSM SMS-STATUS-REPORT, status 0: delivered) lands on the sent row.
        byte[] pdu = java.util.HexFormat.of().parseHex("000601089151551000" + "62213111000000" + "62213111000000" + "00");
        // The delivery intent receives the PDU with format 3gpp and RESULT_OK, as a network report
        // would arrive.
        sms().getLastSentTextMessageParams().getDeliveryIntent().send(app, android.app.Activity.RESULT_OK,
                new Intent().putExtra("pdu", pdu).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
        try (android.database.Cursor c = app.getContentResolver().query(android.provider.Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"status"}, "body = ?", new String[] {"Deja vu"}, null)) {
            assertTrue(c.moveToFirst());
            // The report marks the matching Sent row complete.
            assertEquals(android.provider.Telephony.Sms.STATUS_COMPLETE, c.getInt(0));
        }

        // A photo over the limit goes out as a JPEG under it, its text part without accents.
        android.graphics.Bitmap noise = android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888);
        java.util.Random random = new java.util.Random(1);
        // A fixed seed keeps the noise the same on every run; ORing 0xff000000 makes each pixel
        // opaque, and noise compresses poorly, so the PNG ends up above 100 KiB.
        for (int y = 0; y < 600; y++) for (int x = 0; x < 600; x++) noise.setPixel(x, y, random.nextInt() | 0xff000000);
        java.io.File file = new java.io.File(app.getCacheDir(), "big.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            noise.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 102400L);
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        chat.getBinding().messageHolder.attachmentPicker.choosePhoto.performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(ActivityUtils.getUriFromFile(app, file)));
        input.setText("Voilà");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        // Ordered by _id, so the text part comes before the image part.
        try (android.database.Cursor c = app.getContentResolver().query(Uri.parse("content://mms/part"), new String[] {"ct", "_data", "text"}, null, null, "_id")) {
            assertTrue(c.moveToFirst());
            assertEquals("Voila", c.getString(2));
            assertTrue(c.moveToNext());
            assertEquals("image/jpeg", c.getString(0));
            java.io.File stored = new java.io.File(c.getString(1));
            // The stored image is at most 102400 bytes and is also narrower than the 600-pixel
            // source.
            assertTrue(stored.length() > 0 && stored.length() <= 102400L);
            assertTrue(android.graphics.BitmapFactory.decodeFile(stored.getPath()).getWidth() < 600);
        }
    }

    private void storeScheduled(long id, String body, long threadId) throws Exception {
        ArrayList<com.dalvilor.chat.models.SimpleContact> to = new ArrayList<>();
        // The one recipient for the stored scheduled message.
        to.add(new com.dalvilor.chat.models.SimpleContact(0, 0, "+15550100", "", new ArrayList<>(java.util.List.of(new models.PhoneNumber("+15550100"))),
                new ArrayList(), new ArrayList()));
        // Dated tomorrow, with the milliseconds divided by 1000 and cast to int.
        Message message = new Message(id, body, 6, -1, to, (int) (new DateTime().plusDays(1).getMillis() / 1000), false, threadId, false, null, "", "", "", -1, true);
        Thread store = new Thread(() -> ActivityUtils.getMessageDao(app).insert(message));
        store.start();
        store.join();
    }

    /** Taps the scheduled row (the newest) and picks the option at index. */
    private void pickOption(ChatActivity chat, int index) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = chat.getBinding().messagesList;
        // The scheduled message is the newest item, so it sits at the last position.
        int last = chat.getMessagesAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        TestThreads.layout(list);
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        ((View) ShadowDialog.getLatestDialog().findViewById(index)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledRowOffersEditSendNowAndDelete() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        storeScheduled(71, "Edit me", threadId);
        ChatActivity chat = open(threadId);
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        // Option 0 loads the scheduled text into the input and brings back the bar at its stored
        // time.
        pickOption(chat, 0);
        assertEquals("Edit me", chat.getBinding().messageHolder.messageInput.getText().toString());
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility());
        assertEquals(scheduled(threadId).get(0).millis(), chat.scheduledDateTime.getMillis());

        storeScheduled(72, "Now", threadId);
        ChatActivity again = open(threadId);
        // Edit left the first entry stored, so the thread now shows the received message and two
        // scheduled ones.
        waitFor(() -> again.getMessagesAdapter().getItemCount() == 3);
        // Option 1 sends the newest scheduled message now, writing a Sent row to its recipient.
        pickOption(again, 1);
        try (android.database.Cursor c = app.getContentResolver().query(android.provider.Telephony.Sms.Sent.CONTENT_URI,
                new String[] {"address"}, "body = ?", new String[] {"Now"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("+15550100", c.getString(0));
        }
        // After sending now, only the first scheduled entry is left.
        waitFor(() -> {
            try {
                return scheduled(threadId).size() == 1;
            } catch (Exception e) {
                return false;
            }
        });

        ChatActivity last = open(threadId);
        waitFor(() -> last.getMessagesAdapter().getItemCount() == 3);
        // Option 2 deletes the remaining scheduled entry.
        pickOption(last, 2);
        waitFor(() -> {
            try {
                return scheduled(threadId).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void locationRowWritesAMapsLinkOrSaysThereIsNone() throws Exception {
        long threadId = receiveSms("+15550100", "Where are you?", 1_000_000L);
        // Both location permissions are granted so the row asks for a location instead of a
        // permission.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ChatActivity chat = open(threadId);
        chat.getBinding().messageHolder.attachmentPicker.chooseLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no last known fix, the row shows a toast and leaves the input empty.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        assertEquals("", chat.getBinding().messageHolder.messageInput.getText().toString());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        here.setTime(System.currentTimeMillis());
        // A recent GPS fix becomes the last known location.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        chat.getBinding().messageHolder.attachmentPicker.chooseLocation.performClick();
        // The location item shows while the lookup runs and hides once the link, built from
        // latitude and longitude, is written into the input.
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.attachmentPicker.locationItem.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.google.com/maps?q=48.85,2.35", chat.getBinding().messageHolder.messageInput.getText().toString());
        assertEquals(View.GONE, chat.getBinding().messageHolder.attachmentPicker.locationItem.getVisibility());
    }

    /** Tells the window the keyboard is up (400 px) or down, and ends its animation, as the system does. */
    private static void keyboard(ChatActivity chat, boolean up) {
        View decor = chat.getWindow().getDecorView();
        // Builds an insets state in which the IME covers the bottom 400 px of the decor view,
        // visible or not as up says.
        android.view.InsetsState state = new android.view.InsetsState();
        state.setDisplayFrame(new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight()));
        android.view.InsetsSource ime = state.getOrCreateSource(android.view.InsetsSource.ID_IME, android.view.WindowInsets.Type.ime());
        ime.setFrame(new android.graphics.Rect(0, decor.getHeight() - 400, decor.getWidth(), decor.getHeight()));
        ime.setVisible(up);
        decor.getViewRootImpl().getInsetsController().onStateChanged(state);
        // Lets the insets change reach listeners before the animation end is dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Listeners that wait for the IME animation to finish act only on this end event.
        decor.dispatchWindowInsetsAnimationEnd(new android.view.WindowInsetsAnimation(android.view.WindowInsets.Type.ime(), null, 200));
    }

    @Test
    public void pickerTakesTheKeyboardsPlace() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        ChatActivity chat = open(threadId);
        View picker = chat.getBinding().messageHolder.attachmentPickerHolder;
        View add = chat.getBinding().messageHolder.threadAddAttachment;
        assertEquals(View.GONE, picker.getVisibility());
        add.performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        // With the keyboard down, the add button toggles the picker.
        add.performClick();
        assertEquals(View.GONE, picker.getVisibility());

        keyboard(chat, true);
        assertEquals(View.GONE, picker.getVisibility());
        // A tap while the keyboard is up doesn't show the picker at once.
        add.performClick();
        assertEquals(View.GONE, picker.getVisibility());
        keyboard(chat, false);
        // Once the keyboard goes down the picker takes its place, at the keyboard's 400 px height.
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(400, picker.getLayoutParams().height);
        keyboard(chat, true);
        assertEquals(View.GONE, picker.getVisibility());
        keyboard(chat, false);
        // Showing the keyboard hides the picker, and it does not come back when the keyboard
        // closes again.
        assertEquals(View.GONE, picker.getVisibility());
    }

    @Test
    public void contactGoesOutAsAVcardPartAndShowsAsACardThatOpensTheViewer() throws Exception {
        long threadId = receiveSms("+15550100", "Send me Ann's number", 1_000_000L);
        ChatActivity chat = open(threadId);
        chat.getBinding().messageHolder.attachmentPicker.pickContact.performClick();
        // The contact row asks to pick a contact.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A contact the device doesn't have exports nothing.
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/9")));
        waitFor(() -> app.getString(R.string.unknown_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chat.attachmentUris.isEmpty());

        // Without the vcf mapping the exported file would have no MIME type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("vcf", "text/x-vcard");
        TestThreads.addContact("Ann", "+15550123");
        // The contact added just before is expected at id 1, so this pick exports Ann.
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        androidx.recyclerview.widget.RecyclerView strip = chat.getBinding().messageHolder.threadAttachmentsRecyclerview;
        waitFor(() -> strip.getVisibility() == View.VISIBLE);
        TestThreads.layout(strip);
        // The attachment strip names the exported file after the contact.
        assertEquals("Ann.vcf", ((android.widget.TextView) strip.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView list = chat.getBinding().messagesList;
        TestThreads.layout(list);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Ann.vcf", ((android.widget.TextView) row.findViewById(R.id.vcard_title)).getText().toString());
        // The card's details button opens ViewerActivity with the vCard part's URI in the vcard
        // extra.
        row.findViewById(R.id.view_contact_details).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.dalvilor.chat.activities.ViewerActivity.class.getName(), viewer.getComponent().getClassName());
        Uri part = viewer.getParcelableExtra("vcard");
        // Parsing the sent part shows it holds the contact's name and number.
        ezvcard.VCard sent = ezvcard.Ezvcard.parse(app.getContentResolver().openInputStream(part)).first();
        assertEquals("Ann", sent.getFormattedName().getValue());
        assertEquals("+15550123", sent.getTelephoneNumbers().get(0).getText());
    }
}
