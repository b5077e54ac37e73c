/*
 * Orders conversations so pinned threads come first. Pinning is checked by looking up each
 * threadId, as a string, in the pinned set from the app config. kind is not read.
 */
package sorting;

import android.app.Activity;

import java.util.Comparator;
import java.util.Set;

import model.Conversation;
import utils.ActivityUtils;

/** Conversation order of the main and archived (kind 4) and blocked (kind 6) lists: pinned threads first. */
public final class SortKeySelector implements Comparator {
    public final Activity activity;
    public final int kind;

    public SortKeySelector(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // The pinned set is read again on every comparison, so a sort reflects the set as it was
        // during that sort.
        Set<String> pinned = ActivityUtils.getConfig(activity).getPinnedConversations();
        boolean firstPinned = pinned.contains(String.valueOf(((Conversation) first).threadId));
        boolean secondPinned = pinned.contains(String.valueOf(((Conversation) second).threadId));
        // Arguments are swapped so true sorts first. If only first is pinned, compare(true, false)
        // gives a positive result, which Boolean.compare reverses here to negative, so first comes
        // before second. Two pinned or two unpinned threads give 0.
        return Boolean.compare(secondPinned, firstPinned);
    }
}
