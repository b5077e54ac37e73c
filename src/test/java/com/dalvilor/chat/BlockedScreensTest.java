/*
 * Tests the blocked screens. The hub opens the numbers and messages lists, and the numbers list
 * shows blocked numbers and unblocks a tapped row. The messages list unblocks, deletes and empties
 * blocked threads through its action mode and toolbar menu. Numbers are blocked through
 * ActivityUtils.setBlocked and checked with BlockedNumberContract.
 */
package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.BlockedMessageActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import conversations.BlockedConversationsAdapter;
import model.Conversation;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class BlockedScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(app);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
        HostProviders.register();
    }

    /**
     * Gives -1 while no adapter is set, so a wait for 0 items can't pass before the list has
     * loaded.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void hubOpensBlockedNumbersAndBlockedMessages() {
        BlockedScreenActivity activity = Robolectric.buildActivity(BlockedScreenActivity.class).setup().get();
        activity.findViewById(R.id.llBlockedNumber).performClick();
        // getNextStartedActivity removes the intent it returns, so the second click's check sees
        // only its own start.
        assertEquals(BlockedNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.llBlockedMessages).performClick();
        assertEquals(BlockedMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockedNumbersListShowsAddedNumbersAndUnblocksTheTappedOne() throws Exception {
        ActivityUtils.setBlocked(app, 0, "+15550100", true);
        ActivityController<BlockedNumberActivity> controller = Robolectric.buildActivity(BlockedNumberActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.conversations_list);
        waitFor(() -> count(list) == 1);

        ActivityUtils.setBlocked(app, 0, "+15550101", true);
        // The number added after setup shows up only after the activity is paused and resumed.
        controller.pause().resume();
        waitFor(() -> count(list) == 2);

        // Counts the removals the adapter notifies, so the test can tell a row removed twice from
        // one removed once.
        int[] removed = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed[0] += count;
            }
        });
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The row's text is read rather than assumed, since the test doesn't fix which number sits
        // at position 0; the other number must stay blocked.
        String shown = ((TextView) row.itemView.findViewById(R.id.blockedUserText)).getText().toString();
        row.itemView.findViewById(R.id.unBlock).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals("the row is removed once", 1, removed[0]);
        assertFalse(BlockedNumberContract.isBlocked(app, shown));
        assertTrue(BlockedNumberContract.isBlocked(app, shown.equals("+15550100") ? "+15550101" : "+15550100"));
    }

    @Test
    public void blockedMessagesListsBlockedThreadsThenRestoresDeletesAndEmptiesThem() throws Exception {
        // Four threads, three of them blocked below; the fourth stays in the main list throughout.
        long restored = receiveSms("+15550100", "Hello from +15550100", System.currentTimeMillis());
        long deleted = receiveSms("+15550101", "Hello from +15550101", System.currentTimeMillis());
        long emptied = receiveSms("+15550102", "Hello from +15550102", System.currentTimeMillis());
        receiveSms("+15550103", "Hello from +15550103", System.currentTimeMillis());
        ActivityUtils.setBlocked(app, restored, "+15550100", true);
        ActivityUtils.setBlocked(app, deleted, "+15550101", true);
        ActivityUtils.setBlocked(app, emptied, "+15550102", true);
        BlockedMessageActivity activity = Robolectric.buildActivity(BlockedMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.conversations_list);
        waitFor(() -> count(list) == 3);
        BlockedConversationsAdapter adapter = (BlockedConversationsAdapter) list.getAdapter();

        layout(list);
        // findViewHolderForItemId finds the row by thread id, so it needs the adapter's stable ids
        // and the layout just above.
        list.findViewHolderForItemId(restored).itemView.performLongClick();
        // The long press opens the adapter's action mode, whose menu item is then triggered
        // directly.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.cab_unblock, 0);
        waitFor(() -> count(list) == 2);
        assertFalse(BlockedNumberContract.isBlocked(app, "+15550100"));

        layout(list);
        list.findViewHolderForItemId(deleted).itemView.performLongClick();
        // Delete asks for confirmation, and the positive button of that AlertDialog is clicked
        // next.
        adapter.actionMode.getMenu().performIdentifierAction(R.id.cab_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(list) == 1);
        // Of the three, restored was unblocked and deleted was removed, so emptied is the only row
        // left.
        assertEquals(emptied, ((Conversation) adapter.getItem(0)).threadId);

        ((Toolbar) activity.findViewById(R.id.block_toolbar)).getMenu().performIdentifierAction(R.id.empty_block, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Emptying also asks for confirmation first, which is confirmed just above.
        waitFor(() -> count(list) == 0);
        // 2: the unblocked restored thread plus the fourth thread, which was never blocked;
        // deleted and emptied are gone.
        assertEquals(2, ActivityUtils.getConversations(app).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_conversations_placeholder).getVisibility());
    }
}
