package conversations;

/** The lock object of {@link support.CallStateStore}. */
public final class CallStateLock {
}
