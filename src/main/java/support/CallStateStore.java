package support;

import conversations.CallStateLock;

/** The call-state singleton PhoneCallStateService makes once, under {@link #lock}. */
public final class CallStateStore {
    public static final CallStateLock lock = new CallStateLock();
    /**
     * Null until first made; read and set it only while holding lock.
     */
    public static CallStateStore instance;
}
