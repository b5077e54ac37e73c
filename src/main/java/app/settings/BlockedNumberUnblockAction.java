/*
 * Unblocks one phone number for BlockedNumberActivity when invoked with the number, its database
 * id and its list position. It deletes matching rows from the platform BlockedNumberContract
 * table, then removes the entry from the shared in-memory list and notifies the RecyclerView
 * adapter. It also queues an ActionCallable for the id on BackgroundExecutor and updates the
 * placeholder.
 */
package app.settings;

import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.main.Activity.BlockedNumberActivity;

import java.util.ArrayList;

import app.binding2.ActionCallable;

import helpers.BackgroundExecutor;

import utils.ActivityUtils;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedNumberUnblockAction implements Function3{



    public final BlockedNumberActivity activity;
    public final ArrayList blockedList;
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped and are cast in order to String number, Long id and Integer
        // position; a wrong type throws ClassCastException, and a null id or position throws
        // NullPointerException on unboxing.
        String number = (String) obj;
        long id = (Long) obj2;
        int position = (Integer) obj3;


        Intrinsics.checkNotNullParameter(number, "number");

        BlockedNumberActivity blockedNumberActivity = this.activity;

        Intrinsics.checkNotNullParameter(blockedNumberActivity, "<this>");

        // A failed delete is reported to the user, and the row and its entry stay.
        try {
            // System-wide blocked numbers table
            Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;

            // Delete from system blocked list
            int result = blockedNumberActivity.getContentResolver().delete(
                    uri,
                    "original_number=?",
                    new String[]{number}
            );

            // Logging whether unblocked successfully
            String logMessage = (result > 0)
                    ? "Number unblocked successfully: " + number
                    : "Number was not blocked or failed to unblock: " + number;

            // A zero delete count is only logged, not treated as an error, so the entry is still
            // removed from the list below.
            Log.d("TAG", logMessage);

        } catch (Exception e) {
            ActivityUtils.showError(blockedNumberActivity, e);
            return Unit.INSTANCE;
        }

        // -------------------------------------------------------------
        // Remove from in-memory list
        // -------------------------------------------------------------
        ArrayList blockedList = this.blockedList;

        // Removes by int index, so position must lie between 0 and size minus 1, or
        // IndexOutOfBoundsException is thrown.
        blockedList.remove(position);

        // RecyclerView + UI Refresh
        RecyclerView.Adapter adapter =
                blockedNumberActivity.getBinding().conversationsList.getAdapter();

        if (adapter != null)
            adapter.notifyItemRangeRemoved(position, 1);

        RecyclerView.Adapter adapter2 =
                blockedNumberActivity.getBinding().conversationsList.getAdapter();

        // Rebinds rows from position onward so later rows pick up their new positions; for
        // example, after index 2 is removed from five entries the size is 4, so the call is
        // notifyItemRangeChanged(2, 4).
        if (adapter2 != null)
            adapter2.notifyItemRangeChanged(position, blockedList.size());

        // Delete blocked number entry from database in the background
        BackgroundExecutor.execute(
                new ActionCallable(blockedNumberActivity, id, 1)
        );

        // Show placeholder if list empty
        this.activity.updatePlaceholder(blockedList.isEmpty());

        return Unit.INSTANCE;
}
     public BlockedNumberUnblockAction(BlockedNumberActivity activity, ArrayList blockedList){
        this.activity = activity;

        // List shown in the recycler view
        this.blockedList = blockedList;
    }

}
