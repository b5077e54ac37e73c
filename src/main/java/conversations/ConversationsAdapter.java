/*
 * Base list adapter for conversation rows, built on a SelectableListAdapter whose AsyncListDiffer
 * holds the current list and whose selectedHashes tracks selection by row hashCode. Lists arrive
 * through submitList, rows are bound through SelectableViewHolder, and stable ids come from thread
 * ids. loadDrafts reads draft message bodies from the SMS drafts provider into a drafts map, and
 * DraftsRefreshTask runs it on a background thread. The adapter also supplies the fast scroller's
 * popup text and the hash-to-position lookups used for selection.
 */
package conversations;

import app.binding2.BaseActivity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.Telephony;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConversationItemBinding;


import com.bumptech.glide.Glide;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;

import conversation.SelectableListAdapter;
import conversation.ConversationDragListener;
import conversation.ConversationDiffCallback;
import conversation.ListItemBinder;
import conversation.SelectableViewHolder;

import helpers.CursorHelper;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import helpers.ActionCallback;
import helpers.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.Conversation;

import recycler.ItemChangeObserver;

import utils.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConversationsAdapter extends SelectableListAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Layout manager state saved in submitList just before a new list is handed to the differ.
     */
    public Parcelable listState;
    /**
     * Maps thread id to draft body; filled by loadDrafts.
     */
    public HashMap drafts;
    /**
     * Reflects only the most recent onBindViewHolder call, not any particular row.
     */
    public boolean isLastItem;
    /**
     * Text size read from the activity once, at construction.
     */
    public float textSize;

    public ConversationsAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, new ConversationDiffCallback(2), itemClick, onRefresh);
        Intrinsics.checkNotNullParameter(activity, "activity");
        textSize = ActivityUtils.getTextSize(activity);
        drafts = new HashMap<>();
        isLastItem = true;
        ConversationDragListener dragListener = new ConversationDragListener(this);
        this.recyclerView.setupDragListener(dragListener);
        // Mode 1 fills the existing drafts map in place on a background thread, so drafts may
        // arrive after the first rows are bound.
        BackgroundExecutor.execute(new DraftsRefreshTask(this, 1));
        // Stable ids come from getItemId, which returns the thread id, so thread ids must be
        // unique within the list.
        setHasStableIds(true);
        ItemChangeObserver observer = new ItemChangeObserver(this, 3);
        registerAdapterDataObserver(observer);
    }

    /**
     * Returns, in list order, the rows whose hashCode is in selectedHashes, or an empty list when
     * nothing is selected.
     */
    public final ArrayList getSelectedItems() {
        List currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        ArrayList selected = new ArrayList();
        Iterator iterator = currentList.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Conversation conversation = (Conversation) element;
            if (selectedHashes.contains(conversation.hashCode())) {
                selected.add(element);
            }
        }

        return selected;
    }

    /** Redraws every row, e.g. after settings that change how rows look; a swiped row redrawn this way comes back. */
    public final void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public final void submitList(ArrayList list, Function0 action) {
        RecyclerView.LayoutManager rvLayoutManager = recyclerView.getLayoutManager();
        // Saved before submitting so the scroll position can be restored after the new list
        // arrives; null when no layout manager is set.
        listState = rvLayoutManager != null ? rvLayoutManager.onSaveInstanceState() : null;
        // A copy is submitted, so later changes to the caller's list do not reach the differ.
        List items = CollectionsKt.toList(list);
        if (action != null) {
            // The action is wrapped so the differ runs it once the new list has been committed.
            ActionCallback callback = new ActionCallback(action, 1);
            differ.submitList(items, callback);
            return;
        }
        differ.submitList(items, null);
    }

    @Override
    public final long getItemId(int position) {
        // Must stay consistent with setHasStableIds(true): each row's id is its thread id.
        return ((Conversation) getItem(position)).threadId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int pos) {
        SelectableViewHolder holder = (SelectableViewHolder) baseViewHolder;
        Conversation item = (Conversation) getItem(pos);
        boolean lastElement;
        // isLastItem is true only for the final position.
        if (pos == getItemCount() - 1) {
            lastElement = true;
        } else {
            lastElement = false;
        }
        this.isLastItem = lastElement;

        Intrinsics.checkNotNull(item);
        ListItemBinder binder = new ListItemBinder(this, 3, item);
        holder.bind(item, true, true, binder);
        // The holder is stored as the view's tag so it can be read back from the view.
        holder.itemView.setTag(holder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ConversationItemBinding binding = ConversationItemBinding.bind(inflater.inflate(R.layout.item_conversation, parent, false));
        FrameLayout frame = binding.root;
        Intrinsics.checkNotNullExpressionValue(frame, "getRoot(...)");
        return new SelectableViewHolder(this, frame);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        RecyclerView.ViewHolder actionsHolder = (SelectableViewHolder) holder;
        Intrinsics.checkNotNullParameter(actionsHolder, "holder");

        BaseActivity activity = this.activity;
        // Glide does not accept requests for a destroyed activity, so image clearing is skipped
        // once the activity is finishing or gone.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // The recycled view is bound again only to reach its image view, which is cleared so
            // that a stale image does not show when the holder is reused.
            ConversationItemBinding binding = ConversationItemBinding.bind(actionsHolder.itemView);
            Glide.with(activity).clear(binding.conversationImage);
        }
    }

    /**
     * Popup text for the fast scroller: the title at the position, or an empty string if the
     * position is out of range or the title is null.
     */
    @Override
    public final CharSequence onChange(int position) {
        List list = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        Conversation conversation = (Conversation) CollectionsKt.getOrNull(list, position);
        if (conversation != null) {
            String title = conversation.title;
            if (title != null) {
                return title;
            }
        }
        return "";
    }

    @Override
    public final boolean isSelectable(int position) {
        return true;
    }

    /**
     * A linear scan that returns the index of the first row whose hashCode equals hash, or -1 if
     * none does; a hash matching the third row returns 2.
     */
    @Override
    public final int findPositionByHash(int hash) {
        List list = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        int position = 0;
        for (Conversation conversation : (List<Conversation>) list) {
            if (conversation.hashCode() == hash) {
                return position;
            }
            position++;
        }

        return -1;
    }

    /**
     * Null when the position is outside the current list.
     */
    @Override
    public final Integer getHashAt(int position) {
        List list = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        Conversation conversation = (Conversation) CollectionsKt.getOrNull(list, position);
        return conversation != null ? Integer.valueOf(conversation.hashCode()) : null;
    }

    @Override
    public final int getSelectableItemCount() {
        return getItemCount();
    }

    @Override
    public final void onSelectionStart() {
    }

    @Override
    public final void onSelectionEnd() {
    }

    /**
     * Clears the map passed in, which need not be this.drafts, and then fills it with thread id to
     * body pairs from the SMS drafts provider.
     */
    public final void loadDrafts(HashMap drafts) {
        drafts.clear();
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Rows are gathered in a local map first, so the passed map receives entries only after
        // the query ends. If two drafts share a thread id, the one read last wins.
        HashMap draftsByThread = new HashMap<>();
        Uri uri = Telephony.Sms.Draft.CONTENT_URI;
        String[] projection = {"body", "thread_id"};
        // a failing draft query leaves the drafts empty instead of breaking the list
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long threadId = CursorHelper.getLongValue(cursor, "thread_id");
                        String body = CursorHelper.getStringValue(cursor, "body");
                        // Drafts with a null body are skipped.
                        if (body != null) {
                            draftsByThread.put(threadId, body);
                        }
                    }
                } catch (Throwable failure) {
                    // The cursor is closed both on this failure path and on the normal path below.
                    CloseableKt.closeFinally(cursor, failure);
                    throw failure;
                }
                CloseableKt.closeFinally(cursor, null);
            }
        } catch (Exception ignored) {
        }
        // Copies whatever was gathered, which is nothing if the query failed before any row was
        // read.
        for (Map.Entry entry : (Set<Map.Entry>) draftsByThread.entrySet()) {
            long threadId = ((Number) entry.getKey()).longValue();
            String body = (String) entry.getValue();
            drafts.put(threadId, body);
        }
    }
}
