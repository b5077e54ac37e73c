package conversation;

import w1.a2_2;

public final class ConversationHolder extends a2_2 {
    /**
     * Keeps the binding so the item's views can be reached after creation.
     */
    public final u2.a_2 binding;

    public ConversationHolder(u2.a_2 viewBinding) {
        super(viewBinding.b());
        this.binding = viewBinding;
    }
}
