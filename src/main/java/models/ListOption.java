package models;

/** One row of an option picker: its label, the id the picker preselects by, and the value a pick passes on. */
public final class ListOption {
    public final String title;
    public final int id;
    public final Object value;

    /**
     * id and value may differ; getSwipeOptions passes the same action number as both.
     */
    public ListOption(String title, int id, Object value) {
        this.title = title;
        this.id = id;
        this.value = value;
    }
}
