package model;

/** A contact's name and photo URI, looked up by number. */
public final class ContactNameInfo {
    public final String name;
    public final String photoUri;

    /**
     * photoUri may be an empty string, as getContactInfo passes when no photo is kept.
     */
    public ContactNameInfo(String name, String photoUri) {
        this.name = name;
        this.photoUri = photoUri;
    }
}
