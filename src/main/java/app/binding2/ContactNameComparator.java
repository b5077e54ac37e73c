/*
 * Orders contacts by whether their name starts with the stored query, ignoring case, for sorting
 * search results.
 */
package app.binding2;

import com.dalvilor.chat.models.SimpleContact;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    public final int type;
    public final String query;

    public ContactNameComparator(String query, int type) {
        this.type = type;
        this.query = query;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Contacts whose name matches the query sort first
        switch (this.type) {
            case 0:
                // The negation turns a prefix match into false, which Kotlin's compareValues
                // orders before true. With the query an, comparing Anna against Bob gives false
                // versus true, so the result is -1. Two matches or two misses give 0.
                return ComparisonsKt.compareValues(!StringsKt.startsWith(((SimpleContact) first).getName(), query, true),
                        !StringsKt.startsWith(((SimpleContact) second).getName(), query, true));
            default:
                return ComparisonsKt.compareValues(!StringsKt.startsWith(((SimpleContact) first).getName(), query, true),
                        !StringsKt.startsWith(((SimpleContact) second).getName(), query, true));
        }
    }
}
