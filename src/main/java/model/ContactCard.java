package model;

import java.util.List;

import ezvcard.VCard;

/** A contact of a shared vCard as the viewer shows it: its name and its VCardEntry lines. */
public final class ContactCard {
    public final VCard vCard;
    public final String name;
    public final List entries;

    /**
     * vCard is the parsed card this contact came from; entries holds its VCardEntry lines as
     * given.
     */
    public ContactCard(VCard vCard, String name, List entries) {
        this.vCard = vCard;
        this.name = name;
        this.entries = entries;
    }
}
