package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Collection copies the app's list code makes before changing or handing on a list. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new ArrayList with the items in iteration order. */
    public static ArrayList toArrayList(Iterable items) {
        if (items instanceof Collection) {
            // Even a Collection is copied, so changing the result never changes the caller's list.
            return new ArrayList((Collection) items);
        }
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** The items of first that second does not hold, in first's order. */
    public static ArrayList subtract(Iterable first, Iterable second) {
        ArrayList rest = toArrayList(first);
        // removeAll compares with equals and drops every copy, so [a, b, a] minus [a] gives [b].
        rest.removeAll(toArrayList(second));
        return rest;
    }
}
