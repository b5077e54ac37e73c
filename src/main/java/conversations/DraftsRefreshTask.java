/*
 * Background job that reloads drafts for a ConversationsAdapter. Mode 0 loads into a fresh map
 * and, when the result differs, swaps that map in and posts a DelayedAction to the UI thread. Any
 * other mode reloads the adapter's existing map in place and posts nothing.
 */
package conversations;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import utils.DelayedAction;

public final class DraftsRefreshTask implements Function0 {
    public final int mode;
    public final ConversationsAdapter owner;

    public DraftsRefreshTask(ConversationsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConversationsAdapter adapter = owner;
        switch (mode) {
            case 0:
                {
                    HashMap loadedDrafts = new HashMap<>();
                    adapter.loadDrafts(loadedDrafts);
                    // only refresh the list on the UI thread when the drafts actually changed
                    if (adapter.drafts.hashCode() != loadedDrafts.hashCode()) {
                        adapter.drafts = loadedDrafts;
                        DelayedAction action = new DelayedAction(adapter, 5);
                        adapter.activity.runOnUiThread(action);
                    }
                    return unit;
                }
            default:
                // Clears and refills the same map object, with no UI refresh.
                adapter.loadDrafts(adapter.drafts);
                return unit;
        }
    }
}
