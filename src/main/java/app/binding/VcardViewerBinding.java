package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the vCard viewer screen (activity_vcard_viewer).
 */
public final class VcardViewerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MyRecyclerView contactsList;
    public final MaterialToolbar vcardToolbar;
    public final CoordinatorLayout appBar;

    public VcardViewerBinding(CoordinatorLayout root, MyRecyclerView contactsList, MaterialToolbar vcardToolbar,
            CoordinatorLayout appBar) {
        this.root = root;
        this.contactsList = contactsList;
        this.vcardToolbar = vcardToolbar;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
