package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConversationRefreshAction implements Function0 {
    public final ListViewModel viewModel;

    public final int position;

    public ConversationRefreshAction(ListViewModel ListViewModel, int i) {
        this.viewModel = ListViewModel;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        ListViewModel ListViewModel = this.viewModel;
        ListViewModel.activity.runOnUiThread(new ItemRunnable(ListViewModel, this.position, 2));
        ListViewModel.updateViews();
        return Unit.INSTANCE;
    }
}
