/*
 * Call screening service that reads the caller's number, schedules a deferred task with it one
 * second later on the current thread's looper, and then answers the screening request with a
 * default response built without any settings.
 */
package com.dalvilor.chat.main.CallFunction.Service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import tasks.DeferredTask;

public class CallEndReceiver extends CallScreeningService {

	@Override
	public void onScreenCall(Call.Details callDetails) {
		// When the call has no handle the number stays an empty string rather than null.
		String phoneNumber = "";
		if (callDetails.getHandle() != null) {
			phoneNumber = callDetails.getHandle().getSchemeSpecificPart();
		}
		CallResponse.Builder responseBuilder = new CallResponse.Builder();
		try {
			Looper myLooper = Looper.myLooper();
			// A thread without a looper skips the deferred task, but the response is still sent.
			if (myLooper != null) {
				new Handler(myLooper).postDelayed(new DeferredTask(this, phoneNumber, "", "0", 19), 1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		respondToCall(callDetails, responseBuilder.build());
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

}
