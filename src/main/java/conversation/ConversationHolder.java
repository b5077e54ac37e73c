/*
 * Row holder that keeps the view binding whose root view it was built around.
 */
package conversation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConversationHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public ConversationHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
