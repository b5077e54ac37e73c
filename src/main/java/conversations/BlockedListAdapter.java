/*
 * Serves one of two lists, depending on which constructor was used: blocked numbers shown from
 * Conversation items with an unblock button, or theme colours shown from integer items as coloured
 * cards. The mode is fixed in viewType and every callback branches on it, so the item types must
 * match the mode or the casts in onBindViewHolder fail. Clicks are wired to an ItemClickListener
 * that carries the bound position and this adapter.
 */
package conversations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.BlockedNumberUnblockAction;
import app.settings.SetThemeHolder;

import com.dalvilor.chat.R;

import app.dialogs.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import model.Conversation;


import kotlin.jvm.internal.Intrinsics;

public final class BlockedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for blocked numbers, 1 for theme colours; set once by the constructor.
     */
    public final int viewType;
    /**
     * Held by reference and not copied, so changes the caller makes to the list show up in
     * getItemCount.
     */
    public final List items;
    /**
     * Stored as Object; its actual type depends on the mode.
     */
    public final Object listener;

    public BlockedListAdapter(ArrayList data, BlockedNumberUnblockAction unblockAction) {
        super();
        viewType = 0;

        items = (List) data;
        listener = unblockAction;
    }

    public BlockedListAdapter(List data, SetThemeHolder listener) {
        super();
        viewType = 1;

        items = data;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Both modes report the list size.
        int type = viewType;
        List data = this.items;
        switch (type) {
            case 0:
                return data.size();
            default:
                return data.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is not used; the layout is chosen by the adapter's fixed mode.
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block_number, parent, false);
            Intrinsics.checkNotNull(view);
            return new BlockedNumberViewHolder(view);
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            Intrinsics.checkNotNull(view);
            return new ThemeColorViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (viewType == 0) {
            BlockedNumberViewHolder blockedHolder = (BlockedNumberViewHolder) holder;
            // Items in this mode must be Conversation; only the phone number is shown.
            String blockedText = ((Conversation) items.get(pos)).phoneNumber;
            blockedHolder.blockedText.setText(blockedText);
            // The listener captures the position at bind time.
            ItemClickListener itemClickListener = new ItemClickListener(pos, 1, this);
            blockedHolder.unblockButton.setOnClickListener(itemClickListener);
        } else {
            ThemeColorViewHolder themeHolder = (ThemeColorViewHolder) holder;
            // Items in this mode must be Numbers holding a colour int, which is used directly as
            // the card background.
            int color = ((Number) items.get(pos)).intValue();

            themeHolder.themeLayout.setCardBackgroundColor(color);

            ItemClickListener clickListener = new ItemClickListener(pos, 2, this);
            themeHolder.itemView.setOnClickListener(clickListener);
        }
    }
}
