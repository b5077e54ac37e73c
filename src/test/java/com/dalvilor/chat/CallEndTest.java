/*
 * Tests the after-call flow. Phone-state broadcasts to PhoneCallStateService decide the call type
 * and open CallEndActivity, and CallEndReceiver answers a screening request and hands the number
 * on after a delay. The screen shows the call, its ads, its actions and a reminder form. Reminders
 * are stored through ReminderContract.reminderUri; each gets an exact alarm, fires as a
 * notification and feeds the widget's list. Values put into serverValues take effect on the next
 * fetchAndActivate.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.telecom.CallScreeningService;
import android.telecom.ParcelableCall;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.reminder.ReminderContract;
import com.android.internal.telecom.ICallScreeningAdapter;
import com.android.internal.telecom.ICallScreeningService;
import com.dalvilor.chat.activities.SplashActivity;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;
import com.dalvilor.chat.main.CallFunction.Other.ReminderProviderWidget;
import com.dalvilor.chat.main.CallFunction.Service.CallEndReceiver;
import com.dalvilor.chat.main.CallFunction.Service.PhoneCallStateService;
import com.dalvilor.chat.main.CallFunction.Service.ReminderService;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The after-call screen: a call's end opens it, screening hands on the number, and its reminders fire and list. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        // A minimum fetch interval of 0 lets the fetchAndActivate calls inside tests apply the
        // serverValues just put, instead of a throttled earlier result.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // The receiver keeps call state in these static fields, since a new instance handles each
        // broadcast; they are reset so no test inherits another test's call.
        PhoneCallStateService.phoneNumber = null;
        PhoneCallStateService.ringingSeen = false;
        PhoneCallStateService.callAnswered = false;
        PhoneCallStateService.callMissed = false;
    }

    /** A phone-state broadcast, delivered to a new receiver as the system does. */
    private Intent phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra("incoming_number", number);
        }
        // Delivers to a fresh receiver each time, so state passes between broadcasts only through
        // the static fields. Returns the next activity the app started, removing it from the
        // queue, or null when none was started.
        new PhoneCallStateService().onReceive(app, intent);
        return shadowOf(app).getNextStartedActivity();
    }

    private CallEndActivity callEndScreen() {
        // EndTime minus StartTime is 65000 ms, or 65 seconds, which matches the formattedDuration
        // 01:05 the screen shows.
        Intent intent = new Intent(app, CallEndActivity.class).putExtra("mobile_number", "+15550001").putExtra("CallType", "Incoming")
                .putExtra("StartTime", 0L).putExtra("EndTime", 65000L).putExtra("formattedDuration", "01:05");
        CallEndActivity activity = Robolectric.buildActivity(CallEndActivity.class, intent).setup().get();
        // Runs queued main-looper work before the screen is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void finishedCallsOpenTheCallEndScreenWithTheirTypeAndDuration() throws Exception {
        // Ringing, then offhook, then idle makes an Incoming call. Offhook with no ringing before
        // it makes Outgoing, and ringing straight to idle makes Missed Call.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550001");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Sleeps past one second, so the measured duration is at least 1000 ms and the formatted
        // text is not 00:00.
        Thread.sleep(1100);
        Intent incoming = phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals(CallEndActivity.class.getName(), incoming.getComponent().getClassName());
        assertEquals("+15550001", incoming.getStringExtra("mobile_number"));
        assertEquals("Incoming", incoming.getStringExtra("CallType"));
        assertNotEquals("00:00", incoming.getStringExtra("formattedDuration"));
        assertTrue(incoming.getLongExtra("EndTime", 0) - incoming.getLongExtra("StartTime", 0) >= 1000);

        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+15550002");
        assertEquals("Outgoing", phoneState(TelephonyManager.EXTRA_STATE_IDLE, null).getStringExtra("CallType"));
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550003");
        // No offhook came after the ringing, so the call counts as missed and keeps the number
        // from the ringing broadcast.
        Intent missed = phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertEquals("Missed Call", missed.getStringExtra("CallType"));
        assertEquals("+15550003", missed.getStringExtra("mobile_number"));

        // With show_call_end false, the idle broadcast starts no activity, so phoneState returns
        // null.
        FirebaseRemoteConfig.serverValues.put("show_call_end", "false");
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+15550004");
        assertEquals(null, phoneState(TelephonyManager.EXTRA_STATE_IDLE, null));
    }

    @Test
    public void screeningAllowsTheCallAndHandsOnItsNumber() throws Exception {
        // setupService creates the service and runs its onCreate; onBind returns the screening
        // binder.
        CallEndReceiver service = Robolectric.setupService(CallEndReceiver.class);
        IBinder binder = service.onBind(new Intent(CallScreeningService.SERVICE_INTERFACE));
        CallScreeningService.ParcelableCallResponse[] response = new CallScreeningService.ParcelableCallResponse[1];
        // Captures the response the service sends back to the adapter.
        ICallScreeningAdapter adapter = new ICallScreeningAdapter.Stub() {
            @Override
            public void onScreeningResponse(String callId, ComponentName component, CallScreeningService.ParcelableCallResponse r) {
                response[0] = r;
            }
        };
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder().setId("call1").setHandle(Uri.fromParts("tel", "+15550009", null))
                .setCannedSmsResponses(List.of()).setChildCallIds(List.of()).setConferenceableCallIds(List.of()).createParcelableCall();
        // Calls the service through its binder, as the telecom system would.
        ICallScreeningService.Stub.asInterface(binder).screenCall(adapter, call);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(response[0]);
        assertFalse(response[0].shouldDisallowCall());
        // The number is not handed on yet; it arrives only once main-looper time moves forward by
        // one second.
        assertEquals(null, PhoneCallStateService.phoneNumber);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("+15550009", PhoneCallStateService.phoneNumber);
    }

    @Test
    public void callEndScreenShowsTheCallTheActionsAndTheAds() {
        CallEndActivity activity = callEndScreen();
        assertEquals("+15550001", ((TextView) activity.findViewById(R.id.callNumber)).getText().toString());
        assertEquals("Incoming", ((TextView) activity.findViewById(R.id.callType)).getText().toString());
        assertEquals("01:05", ((TextView) activity.findViewById(R.id.callDuration)).getText().toString());
        // With the default config the Google Mobile Ads views load: the loading view is gone, a
        // NativeAdView fills the native slot and the banner container holds one view.
        assertEquals(View.GONE, activity.adLoadingView.getVisibility());
        assertTrue(activity.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.bannerContainer)).getChildCount());

        activity.findViewById(R.id.linearContacts).performClick();
        // The contacts action opens the dialer and closes the screen.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());

        // Setting ads_display_type to facebook switches both ad slots to the facebook ads views on
        // the next screen built.
        FirebaseRemoteConfig.serverValues.put("ads_display_type", "facebook");
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        CallEndActivity facebook = callEndScreen();
        assertEquals(View.GONE, facebook.adLoadingView.getVisibility());
        // With facebook the native slot holds a LinearLayout instead of a NativeAdView.
        assertTrue(facebook.nativeAdContainer.getChildAt(0) instanceof LinearLayout);
        assertTrue(((FrameLayout) facebook.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void messagingAndMailWithNoAppToOpenThemSaySoAndClose() {
        // Makes startActivity throw when no activity resolves the intent, as on a device without
        // such an app, which drives the screen's not-found path.
        shadowOf(app).checkActivities(true);
        CallEndActivity messaging = callEndScreen();
        messaging.findViewById(R.id.linearMessage).performClick();
        assertEquals("No Messaging app found!", ShadowToast.getTextOfLatestToast());
        assertTrue(messaging.isFinishing());
        CallEndActivity mail = callEndScreen();
        mail.findViewById(R.id.linearSendMail).performClick();
        assertEquals("No Email app found!", ShadowToast.getTextOfLatestToast());
        assertTrue(mail.isFinishing());
    }

    /** Fills the form and taps Add; the time and date come through the pickers, a minute ahead. */
    private void addReminder(CallEndActivity activity, String title, int colorOption) {
        activity.findViewById(R.id.addButton).performClick();
        ((EditText) activity.findViewById(R.id.titleInput)).setText(title);
        // 0 means no color is clicked, and the stored color is then 1.
        if (colorOption != 0) {
            activity.findViewById(colorOption).performClick();
        }
        // Two minutes ahead, taken from one Calendar: if that passes midnight, the date picker
        // gets the next day too, so the time stays in the future.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.MINUTE, 2);
        // The date view opens the time picker first, and confirming it opens the date picker, so
        // each is the latest dialog when it is read.
        activity.findViewById(R.id.dateView).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the pickers' confirmations posted to the main looper before Save is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.reminderSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor reminders() {
        // Ordered by _id, so rows come back in the order the reminders were added.
        return app.getContentResolver().query(ReminderContract.reminderUri, new String[] {"title", "color", "reminder_done"}, null, null, "_id");
    }

    @Test
    public void addedRemindersAreStoredAndEachGetsItsOwnExactAlarm() {
        CallEndActivity activity = callEndScreen();
        // An empty title is refused: the form stays open with an error on the title field, and
        // Cancel closes it.
        addReminder(activity, "", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inputLayout).getVisibility());
        assertNotNull(((EditText) activity.findViewById(R.id.titleInput)).getError());
        activity.findViewById(R.id.reminderCancel).performClick();

        addReminder(activity, "Call back", 0);
        addReminder(activity, "Send the quote", R.id.colorOption7);
        assertEquals(View.GONE, activity.findViewById(R.id.inputLayout).getVisibility());
        try (Cursor c = reminders()) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Call back", c.getString(0));
            // With no color clicked the stored color is 1, colorOption7 stores 7, and a new
            // reminder is not done (0).
            assertEquals("1", c.getString(1));
            c.moveToNext();
            assertEquals("7", c.getString(1));
            assertEquals(0, c.getInt(2));
        }
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        // WINDOW_EXACT means the alarm was set as an exact alarm, not a windowed or inexact one.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarms.get(0).getWindowLengthMs());
        RecyclerView list = activity.findViewById(R.id.reminderList);
        // Lays the list out so its children are the bound rows.
        TestThreads.layout(list);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void aFiredReminderNotifiesAndTheListMarksItDone() throws Exception {
        CallEndActivity activity = callEndScreen();
        addReminder(activity, "Call back", R.id.colorOption3);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // RTC_WAKEUP: the trigger is wall-clock time and wakes the device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Firing delivers the alarm's intent, and the idle lets the notification be posted.
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("reminder_notification_channel", posted.get(0).getChannelId());
        assertEquals("Call back", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.reminderList);
        TestThreads.layout(list);
        // Marks the first row done; laying the list out again shows the row rebuilt from the
        // updated data.
        list.getChildAt(0).findViewById(R.id.reminderDone).performClick();
        TestThreads.layout(list);
        try (Cursor c = reminders()) {
            c.moveToFirst();
            assertEquals(1, c.getInt(2));
        }
        // A done reminder's Done button is disabled.
        assertFalse(list.getChildAt(0).findViewById(R.id.reminderDone).isEnabled());
    }

    @Test
    public void theWidgetListsTheRemindersNotYetDone() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Registers one widget instance of ReminderProviderWidget for the app to update.
        int widgetId = shadowOf(widgets).createWidget(ReminderProviderWidget.class, R.layout.widget_reminder);
        CallEndActivity activity = callEndScreen();
        addReminder(activity, "Call back", R.id.colorOption4);
        assertEquals(1, ReminderProviderWidget.widgetIds(app).length);
        // Adding a reminder broadcasts an update that names the widget's id.
        Intent ping = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).findFirst().get();
        assertEquals(widgetId, ping.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(ReminderService.class)
                .onGetViewFactory(new Intent(app, ReminderService.class));
        // Follows the factory lifecycle: onCreate, then onDataSetChanged loads the data before
        // getCount and getViewAt are called.
        factory.onCreate();
        factory.onDataSetChanged();
        // 1: the only reminder, which is not yet done.
        assertEquals(1, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        // Inflates the row's RemoteViews; its root is the title TextView.
        TextView title = (TextView) row.apply(app, new FrameLayout(app));
        assertEquals("Call back", title.getText().toString());
    }
}
