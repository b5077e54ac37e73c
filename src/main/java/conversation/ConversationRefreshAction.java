package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationRefreshAction implements Function0 {
    public final MainConversationsAdapter viewModel;

    public final int position;

    public ConversationRefreshAction(MainConversationsAdapter MainConversationsAdapter, int i) {
        this.viewModel = MainConversationsAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        MainConversationsAdapter.activity.runOnUiThread(new ItemRunnable(MainConversationsAdapter, this.position, 2));
        MainConversationsAdapter.updateViews();
        return Unit.INSTANCE;
    }
}
