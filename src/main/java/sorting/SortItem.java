package sorting;

/** A list entry that SortComparator cases 4 and default order by: marked entries last, then by sort key. */
public final class SortItem {
    /**
     * Marked items sort after unmarked ones; sortKey must compare with the other items' keys.
     */
    public boolean marked;
    public Comparable sortKey;
}
