package model;

/** A contact's name and photo URI, looked up by number. */
public final class ContactNameInfo {
    public final String name;
    public final String displayName;

    public ContactNameInfo(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }
}
