/*
 * A mutable value object for one SMS or MMS message. The constructor copies body into title and
 * the sender number into number, or a recipient's number when there is no sender. equals and
 * hashCode compare the same fifteen constructor fields, so lists can detect changed messages by
 * value.
 */
package model;

import android.provider.Telephony;

import java.util.ArrayList;
import java.util.Objects;

/** One SMS or MMS message of a thread; date is in seconds. Equal when all fields are equal. */
public final class Message extends ThreadItem {
    public long id;
    public String body;
    public int type;
    public int status;
    public ArrayList participants;
    /**
     * date is in seconds and stored as an int; use millis() for a millisecond value.
     */
    public int date;
    public boolean read;
    public long threadId;
    public boolean isMms;
    public MessageAttachment attachment;
    public String senderPhoneNumber;
    public String senderName;
    public String senderPhotoUri;
    public int subscriptionId;
    public boolean isScheduled;
    /** The names ChatActionHandler 1 reads: the text and the number. */
    public String title;
    public String number;

    public Message(long id, String body, int type, int status, ArrayList participants, int date, boolean read,
            long threadId, boolean isMms, MessageAttachment attachment, String senderPhoneNumber, String senderName,
            String senderPhotoUri, int subscriptionId, boolean isScheduled) {
        this.id = id;
        this.body = body;
        this.type = type;
        this.status = status;
        this.participants = participants;
        this.date = date;
        this.read = read;
        this.threadId = threadId;
        this.isMms = isMms;
        this.attachment = attachment;
        this.senderPhoneNumber = senderPhoneNumber;
        this.senderName = senderName;
        this.senderPhotoUri = senderPhotoUri;
        this.subscriptionId = subscriptionId;
        this.isScheduled = isScheduled;
        this.title = body;
        this.number = senderPhoneNumber;
        // A scheduled message has no sender: its number is its first recipient's.
        if (senderPhoneNumber.isEmpty() && participants != null && !participants.isEmpty()) {
            // This takes the first participant's first number, so participants must hold
            // SimpleContact objects that have at least one number.
            this.number = ((com.dalvilor.chat.models.SimpleContact) participants.get(0)).phoneNumbers.get(0).value;
        }
    }

    public int getDate() {
        return date;
    }

    /** The date in milliseconds. */
    public long millis() {
        // Multiplying by 1000L does the math in long. Two billion seconds gives two trillion
        // milliseconds, far beyond the int limit of 2,147,483,647.
        return date * 1000L;
    }

    public boolean isReceivedMessage() {
        // Only inbox messages count as received; sent, draft, outbox and failed types return
        // false.
        return type == Telephony.Sms.MESSAGE_TYPE_INBOX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Message)) {
            return false;
        }
        Message that = (Message) other;
        // title and number are not compared. They follow from body, senderPhoneNumber and
        // participants, which are compared.
        return id == that.id && type == that.type && status == that.status && date == that.date && read == that.read
                && threadId == that.threadId && isMms == that.isMms && subscriptionId == that.subscriptionId
                && isScheduled == that.isScheduled && Objects.equals(body, that.body)
                && Objects.equals(participants, that.participants) && Objects.equals(attachment, that.attachment)
                && Objects.equals(senderPhoneNumber, that.senderPhoneNumber) && Objects.equals(senderName, that.senderName)
                && Objects.equals(senderPhotoUri, that.senderPhotoUri);
    }

    @Override
    public int hashCode() {
        // hashCode hashes the same fields equals compares, so equal messages always have equal
        // hashes.
        return Objects.hash(id, body, type, status, participants, date, read, threadId, isMms, attachment,
                senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled);
    }
}
