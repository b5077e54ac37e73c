package model;

/** An item of the chat thread list; messages are one kind of it. */
public abstract class ThreadItem {
}
