package conversation;

import android.graphics.Typeface;
import android.view.View;

import app.binding.ConversationItemBinding;
import com.dalvilor.chat.R;
import conversations.ConversationsAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.Conversation;
import utils.ActivityUtils;


/** Row binder of the conversation lists (kind 3): title, snippet or draft, date, text size and the selected state. */
public final class ListItemBinder implements Function2 {
    public final ConversationsAdapter adapter;
    public final int kind;
    public final Conversation conversation;

    public ListItemBinder(ConversationsAdapter adapter, int kind, Conversation conversation) {
        this.adapter = adapter;
        this.kind = kind;
        this.conversation = conversation;
    }

    @Override
    public final Object invoke(Object view, Object position) {
        ConversationItemBinding binding = ConversationItemBinding.bind((View) view);
        // A saved draft for the thread replaces the snippet.
        String draft = (String) adapter.drafts.get(conversation.threadId);
        // Selection is tracked by hashCode, matching selectedHashes.
        binding.root.setActivated(adapter.selectedHashes.contains(conversation.hashCode()));
        binding.conversationAddress.setText(conversation.title);
        // Unread conversations show their title and snippet in bold.
        binding.conversationAddress.setTypeface(null, conversation.read ? Typeface.NORMAL : Typeface.BOLD);
        binding.conversationBodyShort.setTypeface(null, conversation.read ? Typeface.NORMAL : Typeface.BOLD);
        binding.conversationBodyShort.setText(draft != null ? adapter.resources.getString(R.string.draft_prefix, draft) : conversation.snippet);
        // The date is stored in seconds and formatted in milliseconds, for example 60 becomes
        // 60000.
        binding.conversationDate.setText(ActivityUtils.formatDate(adapter.activity, conversation.date * 1000L));
        // The title is 3 sp larger than the other text, for example 14 gives 17.
        binding.conversationAddress.setTextSize(adapter.textSize + 3);
        binding.conversationBodyShort.setTextSize(adapter.textSize);
        binding.conversationDate.setTextSize(adapter.textSize);
        return Unit.INSTANCE;
    }
}
