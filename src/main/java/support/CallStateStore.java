package support;

import conversations.ConversationUtils;

/** The call-state singleton PhoneCallStateService makes once, under {@link #lock}. */
public final class CallStateStore {
    public static final ConversationUtils lock = new ConversationUtils();
    public static CallStateStore instance;
}
