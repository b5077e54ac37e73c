/*
 * Recolours the host activity's status bar as a recycler view scrolls. Each scroll event reads the
 * list's vertical offset and passes it to updateStatusBarColor, together with the previous offset
 * kept on the host. The new offset is then stored as the previous one for the next event.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.views.MyRecyclerView;

import androidx.core.view.ScrollingView;

public final class ScrollOffsetListener implements View.OnScrollChangeListener {
    public final ScrollingView recyclerView;
    public final BaseActivity host;

    public ScrollOffsetListener(MyRecyclerView recyclerView, BaseActivity host) {
        this.recyclerView = recyclerView;
        this.host = host;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The view's own scroll arguments are ignored in favour of the recycler's computed offset,
        // so recyclerView must be a RecyclerView at runtime.
        int scrollOffset = ((RecyclerView) this.recyclerView).computeVerticalScrollOffset();
        BaseActivity baseActivity = this.host;
        baseActivity.updateStatusBarColor(scrollOffset, baseActivity.lastScrollOffset);
        // Updated after the call, so updateStatusBarColor gets the earlier offset as its second
        // argument.
        baseActivity.lastScrollOffset = scrollOffset;
    }
}
