package app.binding2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.Conversation;
import model.Message;

import sorting.SortItem;

/**
 * Comparator that applies the wrapped order first and breaks ties by a key chosen by caseIndex.
 */
public final class SortComparator implements Comparator {
    public final int caseIndex;
    public final Comparator comparator;

    public SortComparator(Comparator comparator, int i) {
        this.caseIndex = i;
        this.comparator = comparator;
    }

    // Each variant falls back to a secondary key when the wrapped comparator reports a tie
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.caseIndex;
        Comparator comparator = this.comparator;
        switch (i) {
            case 0: {
                int compare = comparator.compare(obj, obj2);
                // Cases 0, 1 and 3 swap the arguments, so ties order by sortValue descending: 5
                // comes before 3.
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) obj2).date), Integer.valueOf(((Conversation) obj).date)) : compare;
            }
            case 1: {
                int compare = comparator.compare(obj, obj2);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) obj2).date), Integer.valueOf(((Conversation) obj).date)) : compare;
            }
            case 2: {
                int compare = comparator.compare(obj, obj2);
                // Ties between messages order by id ascending.
                return compare == 0 ? ComparisonsKt.compareValues(Long.valueOf(((Message) obj).id), Long.valueOf(((Message) obj2).id)) : compare;
            }
            case 3: {
                int compare = comparator.compare(obj, obj2);
                return compare == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((Conversation) obj2).date), Integer.valueOf(((Conversation) obj).date)) : compare;
            }
            case 4: {
                int compare = comparator.compare(obj, obj2);
                // Ties order by the marked flag, with false before true.
                return compare == 0 ? ComparisonsKt.compareValues(Boolean.valueOf(((SortItem) obj).marked), Boolean.valueOf(((SortItem) obj2).marked)) : compare;
            }
            default: {
                int compare = comparator.compare(obj, obj2);
                // Any other caseIndex breaks ties by sortKey in ascending order.
                return compare == 0 ? ComparisonsKt.compareValues(((SortItem) obj).sortKey, ((SortItem) obj2).sortKey) : compare;
            }
        }
    }
}
