package conversation;

import android.view.Menu;

import app.binding2.BaseActivity;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;
import conversations.ConversationsAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The main screen's conversations list; its action mode offers select all. */
public final class ListViewModel extends ConversationsAdapter {

    public ListViewModel(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, onRefresh, itemClick);
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.cab_conversations;
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
    }

    @Override
    public final void onActionItemClicked(int id) {
        if (id == R.id.cab_select_all) {
            selectAll();
        }
    }
}
