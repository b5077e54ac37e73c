/*
 * Bundles four small archive-screen jobs behind one Function0, and caseIndex picks the job when
 * invoke runs. Case 0 reads the conversations and posts them to the UI thread through a
 * ListUpdateTask. Case 1 hands an ActivityTask that wraps a case-2 action to the
 * BackgroundExecutor. Case 2 reloads the conversations, and any other index refreshes the adapter.
 * Every branch returns Unit.
 */
package app.binding2;

import com.dalvilor.chat.activities.ArchivedActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import utils.ActivityUtils;

import collections.CollectionUtils;

import app.executor.ListUpdateTask;

import helpers.BackgroundExecutor;

import tasks.ActivityTask;
import kotlin.jvm.internal.Intrinsics;

public final class ArchivedActivityAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls to the adapter refresh.
     */
    public final int caseIndex;
    public final ArchivedActivity archivedActivity;

    public ArchivedActivityAction(ArchivedActivity archivedActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.archivedActivity = archivedActivity;
    }

    @Override
    public final Object invoke() {
        ArrayList list;
        Unit unit = Unit.INSTANCE;
        final ArchivedActivity archivedActivity = this.archivedActivity;
        switch (this.caseIndex) {
            case 0: {
                // an unreadable database yields an empty list
                try {
                    // getConversations is called with true, and the result is turned into an
                    // ArrayList, the type handed to ListUpdateTask below.
                    list = CollectionUtils.toArrayList(ActivityUtils.getConversations(archivedActivity, true));
                } catch (Exception e) {
                    list = new ArrayList();
                }
                // The list is built on the calling thread, but it reaches the screen only through
                // runOnUiThread.
                archivedActivity.runOnUiThread(new ListUpdateTask(archivedActivity, 5, list));
                return unit;
            }
            case 1: {
                // The case-2 action passed into the ActivityTask is the one that calls
                // loadConversations.
                ArchivedActivityAction archivedActivityAction = new ArchivedActivityAction(archivedActivity, 2);
                // Throws if archivedActivity is null, before anything is scheduled.
                Intrinsics.checkNotNullParameter(archivedActivity, "<this>");
                BackgroundExecutor.execute(new ActivityTask(archivedActivity, archivedActivityAction, 1));
                return unit;
            }
            case 2: {
                archivedActivity.loadConversations();
                return unit;
            }
            default: {
                archivedActivity.getAdapter().refresh();
                return unit;
            }
        }
    }
}
