package app.messages;

/** The message_attachments table's DAO of MessagesDatabase (listed in its Impl); nothing in the app queries it yet. */
public final class ThreadMessageDeletion {
}
