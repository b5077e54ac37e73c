/*
 * Converts a message's participant list and attachment to and from JSON text with one shared Gson
 * instance. In each direction a null value passes through as null.
 */
package app.messages;

import com.google.gson.Gson;

import java.util.ArrayList;

import model.MessageAttachment;

/** Stores a message's participants and MMS attachment as JSON text columns. */
public final class MessageTypeConverters {
    private final Gson gson = new Gson();

    public ArrayList toParticipants(String json) {
        // Gson parses with the type from the helper's type token, and the result is copied into a
        // new ArrayList.
        return json == null ? null : new ArrayList(gson.fromJson(json, new com.dalvilor.chat.helpers.SimpleContactTypeToken().getType()));
    }

    public String fromParticipants(ArrayList participants) {
        return participants == null ? null : gson.toJson(participants);
    }

    public MessageAttachment toAttachment(String json) {
        return json == null ? null : gson.fromJson(json, new com.dalvilor.chat.helpers.MessageAttachmentTypeToken().getType());
    }

    public String fromAttachment(MessageAttachment attachment) {
        return attachment == null ? null : gson.toJson(attachment);
    }
}
