/*
 * The MMS content of a message: its text part and its non-text parts. It compares by value, so two
 * messages with the same parts are equal.
 */
package model;

import java.util.ArrayList;
import java.util.Objects;

/** The MMS part of a message: its text and its attachments. */
public final class MessageAttachment {
    public long id;
    public String text;
    /**
     * This list may be null; equals and hashCode handle null through Objects.
     */
    public ArrayList<models.Attachment> attachments;

    public MessageAttachment(long id, String text, ArrayList attachments) {
        this.id = id;
        this.text = text;
        this.attachments = attachments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageAttachment)) {
            return false;
        }
        MessageAttachment that = (MessageAttachment) other;
        // The attachment lists are compared element by element with Attachment.equals.
        return id == that.id && Objects.equals(text, that.text) && Objects.equals(attachments, that.attachments);
    }

    @Override
    public int hashCode() {
        // hashCode uses the same three fields as equals, so it stays consistent with it.
        return Objects.hash(id, text, attachments);
    }
}
