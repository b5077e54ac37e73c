package model;

import java.util.Objects;

/** One conversation row of the lists: its thread, last snippet, date (seconds), title and number. Equal when all fields are equal. */
public final class Conversation {
    public long threadId;
    public String snippet;
    /**
     * Seconds since the epoch; getConversations divides the provider's milliseconds by 1000.
     */
    public int date;
    public String title;
    public String phoneNumber;
    /** True for a thread kept only in the app's database, whose participants come from its stored messages. */
    public boolean hasStoredMessages;
    /** False while the thread has unread messages. */
    public boolean read = true;

    /**
     * read starts true and is set by callers after construction.
     */
    public Conversation(long threadId, String snippet, int date, String title, String phoneNumber) {
        this.threadId = threadId;
        this.snippet = snippet;
        this.date = date;
        this.title = title;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Conversation)) {
            return false;
        }
        Conversation that = (Conversation) other;
        return threadId == that.threadId && date == that.date && read == that.read && Objects.equals(snippet, that.snippet)
                && Objects.equals(title, that.title) && Objects.equals(phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        // read is compared in equals but not hashed; equal objects still agree on every hashed
        // field, so they hash alike.
        return Objects.hash(threadId, snippet, date, title, phoneNumber);
    }
}
