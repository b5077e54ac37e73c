package contacts;

/** A contact group: its id and title. */
public final class ContactEntry {
    public final Long id;
    public final String name;
    public final int type;

    /**
     * Because id is a boxed Long, callers may pass null.
     */
    public ContactEntry(Long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
