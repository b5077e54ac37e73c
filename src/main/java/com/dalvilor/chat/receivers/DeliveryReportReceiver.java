package com.dalvilor.chat.receivers;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/** A sent SMS's delivery report (extras pdu and format): its status goes onto the sent row the intent's data names (Telephony.Sms.STATUS). */
public final class DeliveryReportReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null pdu or format, or bytes that do not parse, give a null report here.
        SmsMessage report = SmsMessage.createFromPdu(intent.getByteArrayExtra("pdu"), intent.getStringExtra("format"));
        // Without a parsed report there is no status, and without the data URI there is no row to
        // update.
        if (report == null || intent.getData() == null) return;
        int status = report.getStatus();
        ContentValues values = new ContentValues();
        // The raw report status is banded onto the provider's three values: STATUS_FAILED or above
        // means failed, STATUS_PENDING or above means pending, and anything lower means complete.
        values.put(Telephony.Sms.STATUS, status >= Telephony.Sms.STATUS_FAILED ? Telephony.Sms.STATUS_FAILED
                : status >= Telephony.Sms.STATUS_PENDING ? Telephony.Sms.STATUS_PENDING : Telephony.Sms.STATUS_COMPLETE);
        // The data URI alone picks the row, so there is no selection.
        context.getContentResolver().update(intent.getData(), values, null, null);
    }
}
