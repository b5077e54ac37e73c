/*
 * Tests the conversation details screen under Robolectric. Before each test, Firebase and its
 * remote-config defaults from R.xml.default_config are set up, HostProviders is registered and
 * READ_CONTACTS is granted. One test shows that members are listed by contact name and that
 * tapping a member opens it through a contact lookup URI. The other renames the conversation
 * through a dialog and proves the name was stored by reopening the screen.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.addContact;
import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

/** The conversation details screen as the chat menu opens it, with thread_id. */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // FirebaseApp must be initialized before FirebaseRemoteConfig.getInstance, which needs a
        // default app to exist.
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        HostProviders.register();
        // With READ_CONTACTS granted, numbers that match a contact resolve to the contact's name.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void showsTheMembersByContactNameAndATappedMemberOpensItsContact() throws Exception {
        addContact("Bob Marley", "+15550101");
        long threadId = receiveSms("+15550101", "Hi", 1_000_000L);
        ChatDetailsActivity activity = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(app, ChatDetailsActivity.class).putExtra("thread_id", threadId)).setup().get();
        RecyclerView members = activity.getBinding().participantsRecyclerview;
        // Members load in the background, so the check waits for exactly the one member.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        assertEquals("Bob Marley", activity.getBinding().conversationName.getText().toString());
        layout(members);
        TextView name = members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_contact_name);
        assertEquals("Bob Marley", name.getText().toString());

        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The contact intent may start after a background lookup; peek checks without taking the
        // intent, so getNextStartedActivity can still read it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The member opens through a lookup URI rather than a raw contact id.
        assertTrue(opened.getData().toString().startsWith(ContactsContract.Contacts.CONTENT_LOOKUP_URI.toString()));
    }

    @Test
    public void tappingTheNameRenamesTheConversation() throws Exception {
        long threadId = receiveSms("+15550177", "Hi", 1_000_000L);
        // Fills the conversation cache, so Room holds a row for the thread that the rename can
        // update and getByThreadId can read back.
        ActivityUtils.cacheConversations(app, ActivityUtils.getConversations(app));
        ChatDetailsActivity activity = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(app, ChatDetailsActivity.class).putExtra("thread_id", threadId)).setup().get();
        TextView title = activity.getBinding().conversationName;
        // With no matching contact the title falls back to the sender's number.
        waitFor(() -> title.getText().toString().equals("+15550177"));

        title.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.rename_conv_edit_text)).setText("Team");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Team", title.getText().toString());
        // The new name is stored (Room is read off the main thread): the screen opened again shows it.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        waitFor(() -> {
            try {
                // A missing row makes title throw, and the catch turns that into false so waitFor
                // keeps polling until the write has landed.
                return "Team".equals(reader.submit(() -> ActivityUtils.getConversationsDao(app).getByThreadId(threadId).title).get());
            } catch (Exception e) {
                return false;
            }
        });
        ChatDetailsActivity again = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(app, ChatDetailsActivity.class).putExtra("thread_id", threadId)).setup().get();
        // A new screen instance shows the stored name, not only the one set on the old view.
        waitFor(() -> again.getBinding().conversationName.getText().toString().equals("Team"));
    }
}
