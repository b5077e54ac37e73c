/*
 * Function that reports whether its argument matches a fixed conversation target, by returning
 * ConversationUtils.matches(argument, target). Both mode branches make the same call, so the mode
 * never changes the result. The argument must be a ConversationTarget, or the cast throws
 * ClassCastException.
 */
package conversation;

import functions.Function1;
import helpers.ConversationUtils;
import models.ConversationTarget;

public final class ConversationTransformer implements Function1 {
    public final int mode;

    public final ConversationTarget target;

    public ConversationTransformer(ConversationTarget qkConversation, int i) {
        this.mode = i;
        this.target = qkConversation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ConversationTarget qkConversation = (ConversationTarget) obj;
                ConversationTarget qkConversation2 = this.target;
                return ConversationUtils.matches(qkConversation, qkConversation2);
            default:
                ConversationTarget qkConversation3 = (ConversationTarget) obj;
                ConversationTarget qkConversation4 = this.target;
                return ConversationUtils.matches(qkConversation3, qkConversation4);
        }
    }
}
