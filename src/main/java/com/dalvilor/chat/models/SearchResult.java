package com.dalvilor.chat.models;

/** A search hit on the main screen: a message (messageId) or a whole conversation (messageId -1). */
public final class SearchResult {
    public final long messageId;
    public final String threadTitle;
    public final String snippet;
    /**
     * Milliseconds for both kinds; MainActivity scales a conversation's date by 1000 before
     * building one.
     */
    public final long date;
    public final long threadId;

    public SearchResult(long messageId, String threadTitle, String snippet, long date, long threadId) {
        this.messageId = messageId;
        this.threadTitle = threadTitle;
        this.snippet = snippet;
        this.date = date;
        this.threadId = threadId;
    }
}
