/*
 * Runs one of several steps for BlockedMessageActivity as a no-argument Kotlin function chosen by
 * caseIndex. Case 0 reads the blocked conversations and posts them to the UI thread through
 * ListUpdateTask. Case 1 schedules an ActivityTask on BackgroundExecutor with a follow-up task of
 * index 3. Case 2 refreshes the adapter, and any other index, 3 included, registers the event bus;
 * every case returns Unit.
 */
package app.settings;

import com.dalvilor.chat.main.Activity.BlockedMessageActivity;

import app.executor.ListUpdateTask;

import collections.CollectionUtils;

import utils.ActivityUtils;

import helpers.BackgroundExecutor;

import tasks.ActivityTask;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedMessageTask implements Function0 {
    public final BlockedMessageActivity activity;
    /**
     * Only 0, 1 and 2 have their own branches; every other value falls to default.
     */
    public final int caseIndex;

    public BlockedMessageTask(BlockedMessageActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {

            // Case 0: load blocked messages and show them
            case 0: {

                // Fetch list safely from DB
                ArrayList blocked;
                try {
                    blocked = CollectionUtils.toArrayList(
                            ActivityUtils.getBlockedConversations(this.activity)
                    );
                } catch (Exception ignored) {
                    // fallback to empty list
                    blocked = new ArrayList();
                }

                // Update recycler view on UI thread
                this.activity.runOnUiThread(new ListUpdateTask(
                        this.activity,
                        14,
                        blocked
                ));
                return Unit.INSTANCE;
            }

            // Case 1: run the background task, continuing with case 3 afterwards
            case 1: {

                // Index 3 reaches the default branch, so when this follow-up runs it calls
                // registerEventBus.
                BlockedMessageTask nextTask = new BlockedMessageTask(this.activity, 3);

                // Throws if activity is null, before any work is scheduled.
                Intrinsics.checkNotNullParameter(this.activity, "<this>");

                BackgroundExecutor.execute(new ActivityTask(
                        this.activity,
                        nextTask,
                        0
                ));
                return Unit.INSTANCE;
            }

            case 2: {

                this.activity.getOrCreateAdapter().refresh();
                return Unit.INSTANCE;
            }

            default: {

                this.activity.registerEventBus();
                return Unit.INSTANCE;
            }
        }
    }
}
