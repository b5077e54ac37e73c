/*
 * Holds the text, icon and container views of one list row, each found once in the constructor by
 * its id. Every lookup is null-checked, so a layout that lacks one of these ids fails when the
 * holder is created rather than at bind time. The casts also require each id to name a view of the
 * declared type.
 */
package conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilor.chat.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView dataText;
    public final ImageView icon;
    public final RelativeLayout container;

    public ItemViewHolder(View view) {
        super(view);
        View textView = view.findViewById(R.id.dataText);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.dataText = (TextView) textView;
        View iconView = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView) iconView;
        View mainView = view.findViewById(R.id.main);
        Intrinsics.checkNotNullExpressionValue(mainView, "findViewById(...)");
        this.container = (RelativeLayout) mainView;
    }
}
