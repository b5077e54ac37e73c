/*
 * An end-to-end Robolectric test of a vCard attachment. It builds an SMS thread plus an MMS in the
 * same thread whose part points at a vCard file. It then opens the chat, taps the card's details
 * view, and checks that the started intent targets ViewerActivity. Finally it builds the viewer
 * from that same intent, waits for the single parsed contact, and checks that sharing passes the
 * same Uri with the vCard type and a read grant.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.ViewerActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vCard viewer as a chat's vCard attachment opens it, with the card's Uri in "vcard". */
@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {
    @Test
    public void aChatsVCardOpensTheViewerWhichListsAndSharesItWithReadAccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Firebase and the remote-config defaults must be ready before any activity of the app is
        // built.
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        HostProviders.register();
        TestThreads.grantMainPermissions();
        // Creates the thread that the MMS below joins. Its SMS date of 1,000,000 ms equals 1000
        // seconds.
        long threadId = receiveSms("+15550101", "Here is Bob", 1_000_000L);
        File card = new File(app.getCacheDir(), "bob.vcf");
        // A minimal vCard 3.0 with CRLF line ends, as the vCard format uses, holding one name and
        // one number.
        Files.write(card.toPath(), "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Bob Marley\r\nTEL:+15550101\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        ContentValues mms = new ContentValues();
        mms.put("thread_id", threadId);
        // MMS dates are in seconds, so 2000 is later than the SMS's 1000 seconds. The MMS
        // therefore sorts after it, at position 1, the position the test taps.
        mms.put("date", 2000);
        // A msg_box of 1 files the MMS in the inbox, as a received message.
        mms.put("msg_box", 1);
        // The provider answers with a Uri ending in the new row's id, which the part Uri needs.
        long mmsId = Long.parseLong(app.getContentResolver().insert(Uri.parse("content://mms"), mms).getLastPathSegment());
        ContentValues part = new ContentValues();
        part.put("ct", "text/x-vcard");
        part.put("name", "bob.vcf");
        // The part points at the file by path through _data.
        part.put("_data", card.getPath());
        app.getContentResolver().insert(Uri.parse("content://mms/" + mmsId + "/part"), part);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("thread_id", threadId)).setup().get();
        // Two items means both the SMS and the MMS have loaded.
        waitFor(() -> chat.getMessagesAdapter().getItemCount() == 2);
        // Lays the list out so position 1 has a view holder to tap.
        layout(chat.getBinding().messagesList);
        chat.getBinding().messagesList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_contact_details).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the chat started, so the viewer receives the same "vcard" extra.
        ViewerActivity activity = Robolectric.buildActivity(ViewerActivity.class, opened).setup().get();
        RecyclerView list = activity.getBinding().contactsList;
        // One row means the card was read and parsed into a single contact.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        activity.getBinding().vcardToolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does, so the
        // test unwraps it.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share must pass on the very Uri the chat handed to the viewer.
        assertEquals(opened.getParcelableExtra("vcard"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("text/x-vcard", share.getType());
        // Without this flag the receiving app could not read the card's Uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
