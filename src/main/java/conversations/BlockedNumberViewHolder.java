package conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilor.chat.R;

import recycler.BaseViewHolder;

import utils.ActivityUtils;

/**
 * The inflated layout must have a TextView with id blockedUserText and an ImageView with id
 * unBlock. A different view type fails the cast.
 */
public final class BlockedNumberViewHolder extends BaseViewHolder {
    public final TextView blockedText;
    public final ImageView unblockButton;

    public BlockedNumberViewHolder(View view) {
        super(view);
        View blockedUserText = view.findViewById(R.id.blockedUserText);
        ActivityUtils.checkNotNullExpressionValue(blockedUserText, "findViewById(...)");
        blockedText = (TextView) blockedUserText;
        View unBlock = view.findViewById(R.id.unBlock);
        ActivityUtils.checkNotNullExpressionValue(unBlock, "findViewById(...)");
        unblockButton = (ImageView) unBlock;
    }
}
