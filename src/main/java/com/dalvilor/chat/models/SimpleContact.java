/*
 * An immutable contact record of ids, name, photo URI and lists, read mostly through its public
 * final fields.
 */
package com.dalvilor.chat.models;

import java.util.ArrayList;

/** A conversation member: a contact's name and its phone numbers. */
public final class SimpleContact {
    public final int rawId;
    public final int contactId;
    public final String name;
    public final String photoUri;
    /**
     * Typed here, but the constructor takes a raw ArrayList, so element types are not checked on
     * the way in.
     */
    public final ArrayList<models.PhoneNumber> phoneNumbers;
    /**
     * The constructor keeps the lists it is given, so a caller's later changes show through.
     */
    public final ArrayList birthdays;
    public final ArrayList anniversaries;

    public SimpleContact(int rawId, int contactId, String name, String photoUri, ArrayList phoneNumbers, ArrayList birthdays, ArrayList anniversaries) {
        this.rawId = rawId;
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.phoneNumbers = phoneNumbers;
        this.birthdays = birthdays;
        this.anniversaries = anniversaries;
    }

    public String getName() {
        return name;
    }

    public ArrayList getPhoneNumbers() {
        return phoneNumbers;
    }
}
