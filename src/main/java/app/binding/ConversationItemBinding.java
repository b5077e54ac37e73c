/*
 * Gives one conversation row's four views typed fields. bind looks each view up by id inside the
 * row, and the constructor stores the results, so later code reads fields instead of searching the
 * row again.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.R;

/** Views of one conversation row (item_conversation). */
public final class ConversationItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView conversationImage;
    public final TextView conversationAddress;
    public final TextView conversationBodyShort;
    public final TextView conversationDate;

    public ConversationItemBinding(FrameLayout root, ImageView conversationImage, TextView conversationAddress, TextView conversationBodyShort, TextView conversationDate) {
        this.root = root;
        this.conversationImage = conversationImage;
        this.conversationAddress = conversationAddress;
        this.conversationBodyShort = conversationBodyShort;
        this.conversationDate = conversationDate;
    }

    /**
     * view must be the row's FrameLayout, or the cast throws ClassCastException. An id missing
     * from the row leaves a null field, and a view of another type fails the implied cast.
     */
    public static ConversationItemBinding bind(View view) {
        return new ConversationItemBinding((FrameLayout) view, view.findViewById(R.id.conversation_image), view.findViewById(R.id.conversation_address),
                view.findViewById(R.id.conversation_body_short), view.findViewById(R.id.conversation_date));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
