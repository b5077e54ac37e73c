/*
 * Broadcast receiver that follows phone state broadcasts to tell incoming, missed and outgoing
 * calls apart and to show a call-end screen once per call. Its state lives in static fields shared
 * by every receiver instance: RINGING and OFFHOOK reset the start time and the handled flag, and
 * IDLE picks the call type, passes the timing to showCallEnd and marks the end handled, so a
 * repeated IDLE opens no second screen. It also creates the shared call-state store when none
 * exists.
 */
package com.dalvilor.chat.main.CallFunction.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

import java.util.Date;

import support.CallStateStore;

import conversations.CallStateLock;

public class PhoneCallStateService extends BroadcastReceiver {
	public static boolean callAnswered;
	public static boolean callEndHandled;
	public static boolean callMissed;
	public static String phoneNumber;
	public static boolean ringingSeen;

	public static Date callStartTime = new Date();

	/**
	 * Duration is whole seconds split into minutes and seconds: 125,400 ms gives 125 s, printed as
	 * 02:05; more than 99 minutes prints with more digits.
	 */
	public static void showCallEnd(Context context, String phoneNumber, Date startTime, Date endTime, String callType) {
		long durationMillis = endTime.getTime() - startTime.getTime();
		long seconds = durationMillis / 1000;
		long minutes = seconds / 60;
		seconds %= 60;
		String formattedDuration = String.format("%02d:%02d", minutes, seconds);
		if (ADSMainClass.getIsShowCallEnd()) {
			Intent intent = new Intent(context, CallEndActivity.class);
			intent.putExtra("mobile_number", phoneNumber);
			intent.putExtra("StartTime", startTime.getTime());
			intent.putExtra("EndTime", endTime.getTime());
			intent.putExtra("CallType", callType);
			intent.putExtra("formattedDuration", formattedDuration);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		// The number and flags are reset even when no screen is shown, so the next call starts
		// clean; ringingSeen is reset by onReceive instead.
		PhoneCallStateService.phoneNumber = null;
		callMissed = false;
		callAnswered = false;
	}

	public void onReceive(Context context, Intent intent) {
		CallStateLock lock = CallStateStore.lock;
		// The store is created only while the shared instance is still null.
		if (CallStateStore.instance == null) {
			synchronized (lock) {
				CallStateStore instance = new CallStateStore();
				SharedPreferences sharedPreferences = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
				sharedPreferences.edit().apply();
				CallStateStore.instance = instance;
			}
		}
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			try {
				String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
				String number = phoneNumber;
				// The first non-empty number is kept until the call ends, so later broadcasts
				// without the extra do not erase it.
				if (number == null || number.length() == 0) {
					phoneNumber = intent.getStringExtra("incoming_number");
				}
				if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
					callStartTime = new Date();
					ringingSeen = true;
					callEndHandled = false;
				} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
					callStartTime = new Date();
					if (ringingSeen) {
						callAnswered = true;
					}
					callEndHandled = false;
				} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
					// a ringing call that was never picked up counts as missed
					if (!callAnswered && ringingSeen) {
						callMissed = true;
						callAnswered = false;
					}
					// RINGING then IDLE gives Missed Call; RINGING, OFFHOOK, IDLE gives Incoming;
					// OFFHOOK then IDLE gives Outgoing.
					String callType = callAnswered ? "Incoming" : callMissed ? "Missed Call" : "Outgoing";
					ringingSeen = false;
					if (!callEndHandled) {
						showCallEnd(context, phoneNumber, callStartTime, new Date(), callType);
						callEndHandled = true;
					} else {
						// A repeated IDLE only clears the stored number.
						phoneNumber = null;
					}
				}
			} catch (Exception e) {
				// Any failure is printed and the broadcast is otherwise ignored.
				e.printStackTrace();
			}
		}
	}
}
