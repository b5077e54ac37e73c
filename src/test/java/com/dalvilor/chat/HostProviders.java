package com.dalvilor.chat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import com.android.providers.blockednumber.BlockedNumberProvider;
import com.android.providers.contacts.ContactsProvider;
import com.android.providers.telephony.SmsMmsProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sets up the host parts Robolectric lacks: the SMS/MMS, blocked numbers and contacts providers, and the installed app's signing certificate. */
public final class HostProviders {
    /**
     * Static helpers only.
     */
    private HostProviders() {
    }

    public static void register() {
        // One provider answers all three authorities, separated by ";".
        Robolectric.setupContentProvider(SmsMmsProvider.class, "sms;mms;mms-sms");
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // The Room database is a static singleton: each test's application gets its own.
        com.dalvilor.chat.databases.MessagesDatabase.Companion.setInstance(null);
        // An installed app always has a signing certificate; Robolectric's package has none.
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's package info has no signatures, so this supplies one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("3082")};
        // Each test's app has its own data directory: the app's Room database opens afresh there.
        com.dalvilor.chat.databases.MessagesDatabase.Companion.setInstance(null);
    }
}
