/*
 * Posts an ItemRunnable of kind 2 for one position to the UI thread, then calls updateViews. When
 * invoked off the UI thread, updateViews may run before the posted runnable.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationRefreshAction implements Function0 {
    public final MainConversationsAdapter adapter;

    public final int position;

    public ConversationRefreshAction(MainConversationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        MainConversationsAdapter adapter = this.adapter;
        adapter.activity.runOnUiThread(new ItemRunnable(adapter, this.position, 2));
        adapter.updateViews();
        return Unit.INSTANCE;
    }
}
