package utils;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.main.Activity.MainSettingActivity;

/** UI-thread step posted by background work (kind 1: show the loaded chat details; kind 4: end the settings sync progress; kind 5: redraw a conversation list after its drafts changed). */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Any kind other than 1 or 4 falls through to the list redraw. In that case owner must be a
     * RecyclerView.Adapter, or the cast throws ClassCastException.
     */
    @Override
    public final void run() {
        if (kind == 1) {
            ((ChatDetailsActivity) owner).showDetails();
            return;
        }
        if (kind == 4) {
            ((MainSettingActivity) owner).getBinding().progressView.setVisibility(View.GONE);
            return;
        }
        ((RecyclerView.Adapter) owner).notifyDataSetChanged();
    }
}
