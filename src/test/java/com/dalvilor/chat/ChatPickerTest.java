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
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import com.dalvilor.chat.activities.ChatActivity;
import java.util.ArrayList;
import model.Message2;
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
    }

    private ChatActivity open(long threadId) throws Exception {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("thread_id", threadId)).setup().get();
        waitFor(() -> chat.getMessagesAdapter().getItemCount() > 0);
        return chat;
    }

    private ShadowSmsManager sms() {
        return shadowOf(app.getSystemService(SmsManager.class));
    }

    private ArrayList<Message2> scheduled(long threadId) throws Exception {
        ArrayList<ArrayList<Message2>> found = new ArrayList<>();
        Thread read = new Thread(() -> found.add(ActivityUtils.getMessageDao(app).getScheduledChatHistory(threadId)));
        read.start();
        read.join();
        return found.get(0);
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledMessageIsStoredWithItsAlarmAndSentToItsRecipientWhenItFires() throws Exception {
        long threadId = receiveSms("+15550100", "Hello", 1_000_000L);
        ChatActivity chat = open(threadId);
        DateTime tomorrow = new DateTime().plusDays(1);
        chat.getBinding().messageHolder.attachmentPicker.scheduleMessage.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth());
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        positive();
        long at = tomorrow.withTime(9, 30, 0, 0).getMillis();
        assertEquals(at, chat.scheduledDateTime.getMillis());
        assertEquals(View.VISIBLE, chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility());

        chat.getBinding().messageHolder.messageInput.setText("Good morning");
        chat.getBinding().messageHolder.threadSendMessage.performClick();
        waitFor(() -> chat.getBinding().messageHolder.scheduledMessageHolder.getVisibility() == View.GONE);
        assertEquals("", chat.getBinding().messageHolder.messageInput.getText().toString());
        assertEquals("Good morning", scheduled(threadId).get(0).body);
        assertNull(sms().getLastSentTextMessageParams());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(at, alarm.triggerAtTime);

        alarm.operation.send();
        waitFor(() -> sms().getLastSentTextMessageParams() != null);
        assertEquals("+15550100", sms().getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Good morning", sms().getLastSentTextMessageParams().getText());
        waitFor(() -> {
            try {
                return scheduled(threadId).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
    }
}
