/*
 * Holds the text and unblock-button views of one blocked-number row, looked up once when the
 * holder is created so that binding does not search the view tree again. A layout missing either
 * id fails here at the null check.
 */
package conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilor.chat.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedNumberViewHolder extends RecyclerView.ViewHolder {
    public final TextView blockedText;
    public final ImageView unblockButton;

    public BlockedNumberViewHolder(View view) {
        super(view);
        View blockedUserText = view.findViewById(R.id.blockedUserText);
        Intrinsics.checkNotNullExpressionValue(blockedUserText, "findViewById(...)");
        blockedText = (TextView) blockedUserText;
        View unBlock = view.findViewById(R.id.unBlock);
        Intrinsics.checkNotNullExpressionValue(unBlock, "findViewById(...)");
        unblockButton = (ImageView) unBlock;
    }
}
