/*
 * Drives the new-chat screen against three stored contacts, one of which has two numbers. The
 * first test grants contacts access and receives two texts, then waits for the list to load. It
 * then checks the suggestion chip, the search filter and its ordering, the chat intents, back
 * handling and the number-choice dialog. The second test starts without the permission and checks
 * that the placeholder requests it and that the list loads once the result arrives. Views are
 * reached through the activity's binding, and list rows are laid out before their view holders are
 * looked up.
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
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.NewChatActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The new-chat screen as the main screen's start-chat button opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Firebase is initialized and given its default config before any screen is built; the three
     * contacts added here are what every count of 3 below refers to.
     */
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        HostProviders.register();
        addContact("Anna Bobson", "+15550102");
        addContact("Bob Marley", "+15550101");
        addContact("Carl", "+15550103", "+15550104");
    }

    /**
     * Lays the list out first, because findViewHolderForAdapterPosition returns null for a
     * position that has not been laid out.
     */
    private static String nameAt(RecyclerView list, int position) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_contact_name)).getText().toString();
    }

    /**
     * Clicks the row and returns the intent it started, or null when the click started nothing, as
     * happens for a contact with two numbers.
     */
    private static Intent picked(NewChatActivity activity, int position) {
        layout(activity.getBinding().contactsList);
        activity.getBinding().contactsList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchFiltersNamePrefixFirstAndAPickedNumberOpensItsChat() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Only the first sender is a stored contact (Carl); the second number checks that a recent
        // sender who isn't a contact produces no suggestion.
        receiveSms("+15550103", "Hi", 1_000_000L);
        receiveSms("+15550199", "Not a contact", 2_000_000L);
        NewChatActivity activity = Robolectric.buildActivity(NewChatActivity.class).setup().get();
        RecyclerView list = activity.getBinding().contactsList;
        // The list loads asynchronously, so the test polls until all three contacts are listed.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // With no query the rows run alphabetically: Anna Bobson at 0, Bob Marley at 1, Carl at 2.
        assertEquals("Anna Bobson", nameAt(list, 0));

        // The recent sender who is a contact is a suggestion chip, which opens that chat.
        assertEquals(1, activity.getBinding().suggestionsContainer.getChildCount());
        View chip = activity.getBinding().suggestionsContainer.getChildAt(0);
        assertEquals("Carl", ((TextView) chip.findViewById(R.id.suggested_contact_name)).getText().toString());
        chip.performClick();
        // The chip's intent carries the thread id the platform assigns to Carl's first number.
        assertEquals(Telephony.Threads.getOrCreateThreadId(app, "+15550103"), shadowOf(activity).getNextStartedActivity().getLongExtra("thread_id", 0));

        activity.getBinding().search.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().mainMenu.getVisibility());
        // The query "bob" matches both contacts: Bob Marley by a name prefix, Anna Bobson only
        // inside her last name, so the prefix match is listed first.
        activity.getBinding().mainMenu.setQuery("bob", false);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bob Marley", nameAt(list, 0));
        assertEquals("Anna Bobson", nameAt(list, 1));
        Intent chat = picked(activity, 0);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Telephony.Threads.getOrCreateThreadId(app, "+15550101"), chat.getLongExtra("thread_id", 0));
        assertEquals("Bob Marley", chat.getStringExtra("thread_title"));

        // The first back press only closes search and restores all three rows; the screen stays
        // open.
        activity.getBinding().icBack.performClick();
        assertFalse("Back closes the search first", activity.getBinding().mainMenu.isSearchOpen);
        assertEquals(View.GONE, activity.getBinding().mainMenu.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        // A contact with two numbers asks which one.
        assertEquals(null, picked(activity, 2));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(1);
        chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Telephony.Threads.getOrCreateThreadId(app, "+15550104"), chat.getLongExtra("thread_id", 0));
        assertEquals("Carl", chat.getStringExtra("thread_title"));

        // With search already closed, back finishes the activity.
        activity.getBinding().icBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutContactsAccessThePlaceholderAsksAndTheListLoadsOnceGranted() throws Exception {
        NewChatActivity activity = Robolectric.buildActivity(NewChatActivity.class).setup().get();
        // No contacts permission was granted in this test, so the placeholder shows and the list
        // is empty.
        assertEquals(View.VISIBLE, activity.getBinding().noContactsPlaceholder2.getVisibility());
        assertEquals(0, activity.getBinding().contactsList.getAdapter().getItemCount());

        activity.getBinding().noContactsPlaceholder2.performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission result is delivered by hand with the request code the activity used; 0 is
        // PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_CONTACTS}, new int[] {0});
        waitFor(() -> activity.getBinding().contactsList.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, activity.getBinding().noContactsPlaceholder2.getVisibility());
    }
}
