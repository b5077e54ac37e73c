/*
 * Tests the archive screen against threads made by received SMS and then archived. The list shows
 * them newest first, and the action mode unarchives or deletes the long-pressed row. The toolbar
 * menu empties the archive, and once the interstitial click count is 2, back shows a dialog before
 * finishing. Each step waits on the adapter, because the list fills after the activity is set up.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import conversation.ArchivedConversationsAdapter;
import java.util.ArrayList;
import model.Conversation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class ArchivedActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        // clickCount is static and the second test changes it, so it is reset to 0 before each
        // test.
        InterstitialAdManager.clickCount = 0;
        HostProviders.register();
    }

    /**
     * Returns the id of the new thread; the date, in milliseconds, fixes its place in the list.
     */
    private long archivedThread(String address, long date) {
        long threadId = receiveSms(address, "Hi " + address, date);
        ActivityUtils.setArchived(app, threadId, true);
        return threadId;
    }

    private static ArrayList<Long> ids(ArrayList<Conversation> conversations) {
        ArrayList<Long> ids = new ArrayList<>();
        for (Conversation conversation : conversations) ids.add(conversation.threadId);
        return ids;
    }

    /**
     * Clicks the positive button of the latest dialog; call it only right after an action that
     * opens a confirmation AlertDialog, or the cast fails.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Long-presses the row of the thread, then clicks the action mode item. */
    private static void act(ArchivedActivity activity, long threadId, int item) {
        ArchivedConversationsAdapter adapter = activity.getAdapter();
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for rows
        // not yet bound.
        layout(activity.getBinding().conversationsList);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == threadId) {
                // If no row has the id, nothing gets selected, yet the item below is still
                // clicked.
                activity.getBinding().conversationsList.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            }
        }
        adapter.onActionItemClicked(item);
    }

    @Test
    public void listsArchivedThreadsThenUnarchivesAndDeletesTheSelection() throws Exception {
        long kept = archivedThread("+15550100", 1_000_000L);
        long unarchived = archivedThread("+15550101", 2_000_000L);
        long deleted = archivedThread("+15550102", 3_000_000L);
        assertTrue("archived threads leave the main list", ActivityUtils.getConversations(app).isEmpty());
        ArchivedActivity activity = Robolectric.buildActivity(ArchivedActivity.class).setup().get();
        // One-element array, so the lambda can assign the adapter once it exists.
        ArchivedConversationsAdapter[] adapter = {null};
        waitFor(() -> (adapter[0] = activity.getAdapter()) != null && adapter[0].getItemCount() == 3);
        // Newest first: deleted has date 3_000_000, the largest of the three, so it sits at
        // position 0.
        assertEquals(deleted, adapter[0].getItemId(0));

        act(activity, unarchived, R.id.cab_unarchive);
        waitFor(() -> adapter[0].getItemCount() == 2);
        // The unarchived thread is back in the main list, and as the only thread not archived it
        // comes first.
        assertEquals(unarchived, ActivityUtils.getConversations(app).get(0).threadId);

        act(activity, deleted, R.id.cab_delete);
        confirm();
        waitFor(() -> adapter[0].getItemCount() == 1);
        assertEquals(kept, adapter[0].getItemId(0));
        // After both actions only kept remains in the listing asked with true, while the plain
        // listing holds just the unarchived thread; deleted is in neither.
        assertEquals("[" + kept + "]", ids(ActivityUtils.getConversations(app, true)).toString());
        assertEquals(1, ActivityUtils.getConversations(app).size());
    }

    @Test
    public void emptiesTheArchiveFromTheMenuAndLeavesBehindTheAd() throws Exception {
        archivedThread("+15550100", 1_000_000L);
        archivedThread("+15550101", 2_000_000L);
        ArchivedActivity activity = Robolectric.buildActivity(ArchivedActivity.class).setup().get();
        waitFor(() -> activity.getAdapter() != null && activity.getAdapter().getItemCount() == 2);

        // Triggers the toolbar item directly, as a tap on it would, then confirms the dialog it
        // opens.
        activity.getBinding().archiveToolbar.getMenu().performIdentifierAction(R.id.empty_archive, 0);
        confirm();
        waitFor(() -> activity.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.getBinding().noConversationsPlaceholder.getVisibility());
        assertTrue(ActivityUtils.getConversations(app, true).isEmpty());

        // With the count at 2, the back press shows a dialog instead of finishing; dismissing that
        // dialog lets the activity finish.
        InterstitialAdManager.clickCount = 2;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
