package model;

import ezvcard.property.VCardProperty;

/** One shown line of a vCard contact: the value, its label, and the property it came from. */
public final class VCardEntry {
    public final String value;
    public final String label;
    public final VCardProperty kind;

    /**
     * kind keeps the property object the line came from, not only its type.
     */
    public VCardEntry(String value, String label, VCardProperty kind) {
        this.value = value;
        this.label = label;
        this.kind = kind;
    }
}
