/*
 * Wraps a comparator and adds a tie-breaker that caseIndex picks. Whenever the wrapped comparator
 * returns non-zero, its result stands, so only ties reach the secondary key.
 */
package app.binding2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.Conversation;
import model.Message;

import sorting.SortItem;

public final class SortComparator implements Comparator {
    /**
     * 0 to 4 pick a specific tie-breaker; any other value breaks ties by sortKey.
     */
    public final int caseIndex;
    public final Comparator comparator;

    public SortComparator(Comparator comparator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.comparator = comparator;
    }

    // Each variant falls back to a secondary key when the wrapped comparator reports a tie
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparator comparator = this.comparator;
        switch (this.caseIndex) {
            case 0: {
                int compare = comparator.compare(first, second);
                // Cases 0, 1 and 3 compare Conversation dates with the arguments swapped, so newer
                // dates come first: dates 20 for first and 10 for second give compareValues(10,
                // 20), which is negative, so first sorts ahead.
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).date), Integer.valueOf(((Conversation) first).date)) : compare;
            }
            case 1: {
                int compare = comparator.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).date), Integer.valueOf(((Conversation) first).date)) : compare;
            }
            case 2: {
                int compare = comparator.compare(first, second);
                // Messages tie-break by id in ascending order, so id 3 sorts before id 7.
                return compare == 0 ? ComparisonsKt.compareValues(Long.valueOf(((Message) first).id), Long.valueOf(((Message) second).id)) : compare;
            }
            case 3: {
                int compare = comparator.compare(first, second);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) second).date), Integer.valueOf(((Conversation) first).date)) : compare;
            }
            case 4: {
                int compare = comparator.compare(first, second);
                // SortItem ties go by marked, and since Boolean ordering puts false before true,
                // unmarked items come first.
                return compare == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((SortItem) first).marked), Boolean.valueOf(((SortItem) second).marked)) : compare;
            }
            default: {
                int compare = comparator.compare(first, second);
                // Ties break by sortKey in natural order; compareValues puts a null key before any
                // non-null one.
                return compare == 0 ? ComparisonsKt.compareValues(((SortItem) first).sortKey, ((SortItem) second).sortKey) : compare;
            }
        }
    }
}
