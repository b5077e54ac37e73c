package com.dalvilor.chat;

import android.provider.BlockedNumberContract;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.telephony.SmsMmsProvider;
import org.robolectric.Robolectric;

/** Registers the host-part stand-ins Robolectric lacks: the SMS/MMS provider and the blocked numbers provider. */
public final class HostProviders {
    private HostProviders() {
    }

    public static void register() {
        Robolectric.setupContentProvider(SmsMmsProvider.class, "sms;mms;mms-sms");
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }
}
