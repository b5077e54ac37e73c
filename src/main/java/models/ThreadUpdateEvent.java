package models;

/** EventBus event: conversations or their display changed, so screens showing them reload. */
public final class ThreadUpdateEvent {
}
